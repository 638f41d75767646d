/*
 * Raw Comparator meant for OpenAdsCheckLoadedItem objects; any other type causes a
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator5 implements Comparator {

    // Orders items by descending priority.
    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped, so priorities 5 and 2 sort 5 first.
        return Integer.compare(((OpenAdsCheckLoadedItem) obj2).getPriority(), ((OpenAdsCheckLoadedItem) obj).getPriority());
    }
}
