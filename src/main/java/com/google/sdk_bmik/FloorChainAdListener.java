/*
 * Walks a chain of native ad floors for AdmobNativeAds. Each failed load takes the next
 * AdsFloorDetail from the shared iterator and asks the loader to try it, passing a new instance of
 * this listener that wraps the same iterator and settings, so the chain moves on one floor per
 * failure. A success reports onAdLoaded(false) to the fallback; running out of floors reports
 * onAdFailedToLoad(false).
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class FloorChainAdListener implements AdLoadListener {

    public final AdmobNativeAds loader;

    /**
     * Shared by every listener in one chain; its position is the only record of which floors have
     * already been tried.
     */
    public final Iterator floorIterator;

    public final Context context;

    public final String screenName;

    public final String adUnitId;

    public final AdLoadListener fallbackListener;

    public final AdStateController listener;

    public FloorChainAdListener(AdmobNativeAds loader, Iterator floorIterator,
                                Context context, String screenName, String adUnitId,
                                AdLoadListener fallbackListener, AdStateController listener) {
        this.loader = loader;
        this.floorIterator = floorIterator;
        this.context = context;
        this.screenName = screenName;
        this.adUnitId = adUnitId;
        this.fallbackListener = fallbackListener;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean isLoadAds) {
        if (fallbackListener != null) {
            fallbackListener.onAdLoaded(false);
        }
    }

    // Tries the next floor on failure; reports failure once all floors are exhausted.
    @Override
    public final void onAdFailedToLoad(boolean isLoadAds) {
        // Throws a NullPointerException early when loader is null.
        loader.getClass();
        // For example, with floors A and B left, a failure loads A. If A fails, its listener loads
        // B, and if B also fails, hasNext is false and the fallback gets the failure.
        if (floorIterator.hasNext()) {
            loader.loadAdsNext3(
                    context,
                    (AdsFloorDetail) floorIterator.next(),
                    new FloorChainAdListener(loader, floorIterator, context, screenName, adUnitId, fallbackListener, listener),
                    listener
            );
        } else if (fallbackListener != null) {
            fallbackListener.onAdFailedToLoad(false);
        }
    }
}
