/*
 * Walks a shared iterator of AdsFloorDetail entries, trying one floor after another through
 * NativeGamAds.loadAdsNext until one loads or none remain. Each failure advances the same iterator
 * by one and builds a fresh callback for the next attempt. Success, or failure after the last
 * floor, reaches callback.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class FloorChainCallback implements AdLoadListener {
    public final NativeGamAds loader;
    /**
     * Shared by every callback in the chain, so a consumed floor is never tried again.
     */
    public final Iterator floorIterator;
    public final Context context;
    public final String placement;
    public final String adUnitId;
    public final AdLoadListener callback;
    public final AdStateController fallbackCallback;

    public FloorChainCallback(NativeGamAds loader, Iterator floorIterator, Context context, String placement, String adUnitId, AdLoadListener callback, AdStateController fallbackCallback) {
        this.loader = loader;
        this.floorIterator = floorIterator;
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public void onAdLoaded(boolean z) {
        AdLoadListener listener = callback;
        if (listener != null) {
            listener.onAdLoaded(false);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        NativeGamAds inner = loader;
        // Try the next floor, or report the failure once all floors are used up
        if (floorIterator.hasNext()) {
            // With two floors left, the first failure loads floor one and its failure loads floor
            // two. A third failure finds hasNext false and reports.
            inner.loadAdsNext(context,
                    (AdsFloorDetail) floorIterator.next(),
                    new FloorChainCallback(inner, floorIterator, context, placement, adUnitId, callback, fallbackCallback),
                    fallbackCallback
            );
        } else if (callback != null) {
            callback.onAdFailedToLoad(false);
        }
    }
}
