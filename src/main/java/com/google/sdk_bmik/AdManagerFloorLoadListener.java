/*
 * Tries interstitial price floors one at a time. Each load failure takes the next floor from the
 * shared iterator, builds a new listener around the same iterator and starts an Ad Manager
 * interstitial load for that floor's resolved ad unit. When the iterator is empty, the failure
 * goes to the next listener. A success goes to it at once. Because every listener in the chain
 * shares one iterator, each floor is tried at most once.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import java.util.Iterator;

public final class AdManagerFloorLoadListener implements AdLoadListener {
    public final InterstitialAdManager loader;

    /**
     * Shared by every listener in the chain; calling next here is what moves the whole chain on to
     * the following floor.
     */
    public final Iterator floorIterator;

    public final Context context;

    public final String placement;

    public final String adName;

    public final AdLoadListener nextListener;

    public AdManagerFloorLoadListener(
            InterstitialAdManager loader,
            Iterator floorIterator,
            Context context,
            String placement,
            String adName,
            AdLoadListener nextListener
    ) {
        this.loader = loader;
        this.floorIterator = floorIterator;
        this.context = context;
        this.placement = placement;
        this.adName = adName;
        this.nextListener = nextListener;
    }

    @Override
    public void onAdFailedToLoad(boolean fromValidation) {
        InterstitialAdManager loader = this.loader;
        Iterator floorIterator = this.floorIterator;
        Context context = this.context;
        String placement = this.placement;
        String adName = this.adName;
        AdLoadListener callback = this.nextListener;
        // Only dereferences the loader, so a null loader fails before any floor is tried.
        loader.getClass();
        // Try the next floor, or report failure once all floors are used up
        if (floorIterator.hasNext()) {
            // Example: with floors A, B and C, the first failure loads B, the second loads C, and
            // the third finds hasNext false and reports failure.
            AdsFloorDetail item = (AdsFloorDetail) floorIterator.next();
            AdManagerFloorLoadListener nextCallback = new AdManagerFloorLoadListener(
                    loader,
                    floorIterator,
                    context,
                    placement,
                    adName,
                    callback
            );
            String adUnitId = AdsNameResolver.resolve(AdsName.AD_MANAGER, item);
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // The wrapper gets the new listener, so this floor's load result comes back into the
            // same chain.
            AdManagerInterstitialLoadCallback callbackWrapper = new AdManagerInterstitialLoadCallback(
                    loader,
                    item,
                    nextCallback
            );
            AdManagerInterstitialAd.load(
                    context,
                    adUnitId,
                    builder.build(),
                    callbackWrapper
            );
        } else if (callback != null) {
            // The incoming validation flag is dropped; the next listener always receives false, on
            // failure here and on success below.
            callback.onAdFailedToLoad(false);
        }
    }

    @Override
    public void onAdLoaded(boolean fromValidation) {
        AdLoadListener cb = this.nextListener;
        if (cb != null) {
            cb.onAdLoaded(false);
        }
    }
}
