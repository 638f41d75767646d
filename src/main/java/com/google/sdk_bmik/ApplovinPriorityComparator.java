/*
 * A comparator for lists of IKApplovinData; it casts each element, so any other type throws
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.IKApplovinData;

import java.util.Comparator;

/* Orders Applovin entries by descending priority. */
public final class ApplovinPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped: with obj p=5 and obj2 p=2 this is compare(2, 5) < 0, so the p=5
        // entry sorts first.
        return kotlin.jvm.internal.Intrinsics.compare(((IKApplovinData) obj2).getP(), ((IKApplovinData) obj).getP());
    }
}
