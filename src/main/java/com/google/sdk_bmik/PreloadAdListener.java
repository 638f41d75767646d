/*
 * Adapts AdLoadListener results to an optional AdListener2, mapping success to onAdsLoaded and
 * failure to onAdsLoadFail and discarding the boolean flag.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class PreloadAdListener implements AdLoadListener {
    public final AdListener2 callback;

    public PreloadAdListener(AdListener2 adListener2) {
        this.callback = adListener2;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // Null callback is allowed; the result is then only logged.
        AdListener2 adListener2 = this.callback;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd2 loaded");
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // Failure is logged before the callback runs, whereas success is logged after it.
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd fail0");
        AdListener2 adListener2 = this.callback;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
    }
}
