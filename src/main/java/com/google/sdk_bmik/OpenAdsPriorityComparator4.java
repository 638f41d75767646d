/*
 * Compares loaded open-ad items by priority so that sorting puts the highest priority first.
 */
package com.google.sdk_bmik;

import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator4 implements Comparator {
    // Orders by descending priority.
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so items with priorities 2, 7, 4 sort as 7, 4, 2.
        return Intrinsics.compare(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
