/*
 * Load listener for BannerAdsLoader's floor sequence. Success goes to callback with false. Any
 * failure hands the same iterator and request values back to loader.loadNextFloor, which picks the
 * next step.
 */
package com.google.sdk_bmik;

import android.content.Context;

import java.util.Iterator;

public final class FloorRetryCallback implements AdLoadListener {
    public final BannerAdsLoader loader;
    /**
     * Held by reference, so advancing it inside loadNextFloor is seen by every callback that
     * shares it.
     */
    public final Iterator floorIterator;
    public final Context context;
    public final String placement;
    public final String adUnitId;
    public final AdLoadListener callback;
    public final AdStateController fallbackCallback;

    public FloorRetryCallback(BannerAdsLoader loader, Iterator floorIterator, Context context, String placement, String adUnitId, AdLoadListener callback, AdStateController fallbackCallback) {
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
        // The flag z is dropped, and callback is passed on even when it is null.
        loader.loadNextFloor(floorIterator,
                context,
                placement,
                adUnitId,
                callback,
                fallbackCallback
        );
    }
}
