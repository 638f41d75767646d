/*
 * Sorts OpenAdsLoadedItem entries so the one with the largest priority comes first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Operands are reversed for descending order: priorities 4 and 9 give Integer.compare(9,
        // 4) = 1.
        return Integer.compare(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
