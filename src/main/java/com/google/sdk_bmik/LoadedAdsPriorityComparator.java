/*
 * A comparator for BaseLoadedAdsDto lists; it casts each element, so other types throw
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

/* Orders loaded ads by descending priority. */
public final class LoadedAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Priorities 3 and 7 give compare(7, 3) > 0, so the item with priority 7 sorts first.
        return kotlin.jvm.internal.Intrinsics.compare(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}
