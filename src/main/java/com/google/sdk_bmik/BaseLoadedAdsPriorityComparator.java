/*
 * Both arguments are cast to BaseLoadedAdsDto, so sorting any other element type throws
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

// Orders loaded ads by descending priority.
public final class BaseLoadedAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped: priorities 1 and 4 compare as (4, 1), giving 4 first.
        return kotlin.jvm.internal.Intrinsics.compare(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}
