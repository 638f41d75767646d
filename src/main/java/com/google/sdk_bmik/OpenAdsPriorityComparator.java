/*
 * Both arguments are cast to OpenAdsLoadedItem, so sorting any other element type throws
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

// Orders loaded open ads by descending priority.
public final class OpenAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped: priorities 2 and 7 compare as (7, 2), giving 7 first.
        return kotlin.jvm.internal.Intrinsics.compare(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
