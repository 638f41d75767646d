/*
 * Ranks ad floor details by descending priority; two details with equal priorities compare as zero
 * and keep their relative order in a stable sort.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AdFloorPriorityOrderComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return Intrinsics.compare(((AdsFloorDetail) second).getPriority(), ((AdsFloorDetail) first).getPriority());
    }
}
