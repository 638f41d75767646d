/*
 * Sorts OpenAdsLoadedItem by descending priority by swapping the arguments. Priorities 1 and 4
 * compare positive, which places the 4 first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator7 implements Comparator {
    public OpenAdsPriorityComparator7() {
    }

    @Override
    public int compare(Object first, Object second) {
        return (kotlin.jvm.internal.Intrinsics.compare(((OpenAdsLoadedItem) second).getPriority(), ((OpenAdsLoadedItem) first).getPriority()));
    }
}
