/*
 * Sorts loaded open ads from highest to lowest priority because the second item's priority is
 * compared first; priorities 1 and 3 put 3 first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator8
        implements Comparator {

    public final int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(
                ((OpenAdsLoadedItem) obj2).getPriority(),
                ((OpenAdsLoadedItem) obj).getPriority()
        );
    }
}
