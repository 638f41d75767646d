/*
 * Sorts AdsFloorDetail objects in descending priority order; any element that is not an
 * AdsFloorDetail fails the cast with ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorPriorityOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Example: compare(a with 2, b with 7) returns Integer.compare(7, 2) = 1, putting b ahead
        // of a.
        return Integer.compare(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
