/*
 * Comparator that places AdsFloorDetail entries with larger priority values before smaller ones;
 * equal priorities compare as zero.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorPriorityReverseComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A null element throws NullPointerException when getPriority is called; Integer.compare
        // avoids subtraction overflow on extreme values.
        return Integer.compare(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
