/*
 * Puts AdsFloorDetail entries in descending priority order, so 2, 7, 4 sort to 7, 4, 2. Equal
 * priorities return 0, and non-floor elements throw ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class FloorDetailPriorityComparator implements Comparator {

    // Higher priority first
    @Override
    public final int compare(Object element1, Object element2) {
        AdsFloorDetail floor1 = (AdsFloorDetail) element1;
        AdsFloorDetail floor2 = (AdsFloorDetail) element2;
        return kotlin.jvm.internal.Intrinsics.compare(floor2.getPriority(), floor1.getPriority());
    }
}
