/*
 * Orders OpenAdsLoadedItem values with the larger priority first. Comparing 2 with 2 yields 0, and
 * elements of any other type fail with ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator9 implements Comparator {

    // Higher priority first
    @Override
    public final int compare(Object element1, Object element2) {
        OpenAdsLoadedItem model1 = (OpenAdsLoadedItem) element1;
        OpenAdsLoadedItem model2 = (OpenAdsLoadedItem) element2;
        return kotlin.jvm.internal.Intrinsics.compare(model2.getPriority(), model1.getPriority());
    }
}
