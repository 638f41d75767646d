/*
 * Sorts BaseLoadedAdsDto items by descending priority, so priorities 1, 5, 3 come out as 5, 3, 1.
 * Ties compare as 0, and any other element type throws ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsComparator implements Comparator {

    // Higher priority first
    @Override
    public final int compare(Object element1, Object element2) {
        BaseLoadedAdsDto model1 = (BaseLoadedAdsDto) element1;
        BaseLoadedAdsDto model2 = (BaseLoadedAdsDto) element2;
        return kotlin.jvm.internal.Intrinsics.compare(model2.getPriority(), model1.getPriority());
    }
}
