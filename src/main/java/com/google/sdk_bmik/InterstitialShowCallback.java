/*
 * Turns every load failure, with or without a code, into a call to AdsCache.continueShow with the
 * show listener and preloaded flag captured at construction. The cache can therefore carry on the
 * show flow after a failed load.
 */
package com.google.sdk_bmik;

import cache.AdsCache;
import listeners.InterstitialShowListener;
import shared.AdsDebugFlags;

public final class InterstitialShowCallback implements AdsStateCallback {
    public final InterstitialShowListener listener;
    public final AdsCache owner;
    public final boolean preloaded;

    public InterstitialShowCallback(AdsCache adsCache, InterstitialShowListener showListener, boolean preloaded) {
        this.owner = adsCache;
        this.listener = showListener;
        this.preloaded = preloaded;
    }

    @Override
    public final void onLoadFailCode(int i) {
        AdsCache adsCache = this.owner;
        InterstitialShowListener showListener = this.listener;
        boolean preloaded = this.preloaded;
        AdsDebugFlags companion = AdsCache.Companion;
        // The failure code i is dropped, so both failure callbacks behave the same.
        adsCache.continueShow(showListener, preloaded);
    }

    @Override
    public final void onLoadFail() {
        AdsCache adsCache = this.owner;
        InterstitialShowListener showListener = this.listener;
        boolean preloaded = this.preloaded;
        AdsDebugFlags companion = AdsCache.Companion;
        adsCache.continueShow(showListener, preloaded);
    }
}
