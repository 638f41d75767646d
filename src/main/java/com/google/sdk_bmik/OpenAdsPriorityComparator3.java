/*
 * A comparator for lists of OpenAdsLoadedItem; it casts each element, so other types throw
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

/* Orders loaded open ads by descending priority. */
public final class OpenAdsPriorityComparator3 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Priorities 1 and 4 give compare(4, 1) > 0, so the item with priority 4 comes first.
        return kotlin.jvm.internal.Intrinsics.compare(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
