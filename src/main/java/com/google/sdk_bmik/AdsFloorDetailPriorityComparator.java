/*
 * Compares two floor-detail entries by priority so that sorting puts the highest priority first.
 */
package com.google.sdk_bmik;

import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorDetailPriorityComparator implements Comparator {
    // Orders by descending priority.
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so priorities 1, 5, 3 sort as 5, 3, 1.
        return Intrinsics.compare(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
