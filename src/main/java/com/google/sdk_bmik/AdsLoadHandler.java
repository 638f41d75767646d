/*
 * Tries AdMob interstitial floors one after another as a fallback chain. Each failure takes the
 * next floor from an iterator shared by every handler in the chain and starts a load whose
 * callback carries a new handler for the following step. A success, or running out of floors, is
 * passed to nextListener with false.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Iterator;

/**
 * Tries AdMob interstitial floors one after another from a shared iterator. Each failure loads the
 * next floor; when none is left, nextListener gets the failure.
 */
public final class AdsLoadHandler implements AdLoadListener {
    public final InterstitialAdMobController loader;
    /**
     * Every handler in the chain shares this one iterator, so each floor is taken from it at most
     * once.
     */
    public final Iterator<AdsFloorDetail> floorIterator;
    public final Context context;
    public final String placement;
    public final String adName;
    public final AdLoadListener nextListener;

    public AdsLoadHandler(InterstitialAdMobController loader, Iterator<AdsFloorDetail> floorIterator, Context context,
                          String placement, String adName, AdLoadListener nextListener) {
        this.loader = loader;
        this.floorIterator = floorIterator;
        this.context = context;
        this.placement = placement;
        this.adName = adName;
        this.nextListener = nextListener;
    }

    @Override
    public void onAdFailedToLoad(boolean fromValidation) {
        if (floorIterator.hasNext()) {
            AdsFloorDetail item = floorIterator.next();
            AdsLoadHandler next = new AdsLoadHandler(loader, floorIterator, context, placement, adName, nextListener);
            // The resolved ad unit id is trimmed of surrounding whitespace before the request is
            // made.
            InterstitialAd.load(context, AdUnitIdResolver.resolve(AdsName.AD_MOB, item).trim(),
                    new AdRequest.Builder().build(), new AdMobInterstitialLoadCallback(loader, item, next));
        } else if (nextListener != null) {
            // This branch runs only once the iterator is exhausted. With a null nextListener the
            // failure goes nowhere.
            nextListener.onAdFailedToLoad(false);
        }
    }

    @Override
    public void onAdLoaded(boolean fromValidation) {
        if (nextListener != null) {
            // fromValidation is not passed on: nextListener always receives false.
            nextListener.onAdLoaded(false);
        }
    }
}
