/*
 * Sorts OpenAdsItemDetails highest priority first by swapping the arguments; for priorities 0 and
 * 4, compare returns positive, so 4 comes first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

// Orders open ads items by descending priority.
public final class OpenAdsItemPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(((OpenAdsItemDetails) obj2).getPriority(), ((OpenAdsItemDetails) obj).getPriority());
    }
}
