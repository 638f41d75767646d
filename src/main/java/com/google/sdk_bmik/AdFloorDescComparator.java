/*
 * Orders ad floor details highest priority first: compare checks the second argument's priority
 * against the first's, so priority 5 sorts before 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AdFloorDescComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return Intrinsics.compare(((AdsFloorDetail) second).getPriority(), ((AdsFloorDetail) first).getPriority());
    }
}
