/*
 * Both arguments are cast to AdsFloorDetail, so sorting any other element type throws
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders floor details by descending priority.
public final class AdsFloorPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped: priorities 3 and 5 compare as (5, 3), giving 5 first.
        return kotlin.jvm.internal.Intrinsics.compare(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
