/*
 * Gives a descending priority order for loaded ads because the arguments are swapped in the
 * compare call; with priorities 4 and 7, 7 comes first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparatorSecond
        implements Comparator {

    public final int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(
                ((BaseLoadedAdsDto) obj2).getPriority(),
                ((BaseLoadedAdsDto) obj).getPriority()
        );
    }
}
