/*
 * Descending-priority comparator for BaseLoadedAdsDto values: the item with the higher
 * getPriority() comes first in a sort.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Example: priorities 3 and 8 give Integer.compare(8, 3) = 1, placing the priority-8 entry
        // earlier.
        return Integer.compare(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}
