/*
 * Sorts AdsFloorDetail items highest priority first by swapping the arguments; for priorities 1
 * and 3, compare returns positive, so 3 comes first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders floor details by descending priority.
public final class AdsFloorPriorityComparator3 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
