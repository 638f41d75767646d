/*
 * Gives BaseLoadedAdsDto values a descending-priority order. Comparing priority 4 against 9
 * returns a positive value, so 9 is placed first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class LoadedAdsPriorityComparator2 implements Comparator {

    // Higher priority first
    @Override
    public final int compare(Object element1, Object element2) {
        BaseLoadedAdsDto ads1 = (BaseLoadedAdsDto) element1;
        BaseLoadedAdsDto ads2 = (BaseLoadedAdsDto) element2;
        return kotlin.jvm.internal.Intrinsics.compare(ads2.getPriority(), ads1.getPriority());
    }
}
