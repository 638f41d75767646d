/*
 * Orders BaseLoadedAdsDto by priority, highest first. With priorities 5 and 2, compare(5-item,
 * 2-item) is negative, so the 5 sorts first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator3 implements Comparator {
    public BaseLoadedAdsPriorityComparator3() {
    }

    @Override
    public int compare(Object first, Object second) {
        return (kotlin.jvm.internal.Intrinsics.compare(((BaseLoadedAdsDto) second).getPriority(), ((BaseLoadedAdsDto) first).getPriority()));
    }
}
