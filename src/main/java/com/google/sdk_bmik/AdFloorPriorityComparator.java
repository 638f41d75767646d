/*
 * Sorts ad floor details from highest to lowest priority, casting each argument, so any other
 * element type throws ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AdFloorPriorityComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return Intrinsics.compare(((AdsFloorDetail) second).getPriority(), ((AdsFloorDetail) first).getPriority());
    }

}
