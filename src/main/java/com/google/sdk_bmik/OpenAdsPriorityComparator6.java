/*
 * Sorts OpenAdsLoadedItem by priority, highest first, because the second argument is compared
 * against the first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator6 implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.compare(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
