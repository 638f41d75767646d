/*
 * Orders IKApplovinData by getP from highest to lowest, because the second argument is compared
 * against the first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.IKApplovinData;

import java.util.Comparator;

public final class IkmApplovinPComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(((IKApplovinData) obj2).getP(), ((IKApplovinData) obj).getP());
    }
}
