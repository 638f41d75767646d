/*
 * Forwards load success and failure to the wrapped AdListener2. A null wrapped callback turns both
 * calls into no-ops.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class ForwardingAdsCallback extends AdListener2 {
    public final AdListener2 callback;

    public ForwardingAdsCallback(AdListener2 callback) {
        this.callback = callback;
    }

    @Override
    public void onAdsLoadFail() {
        // Nothing else happens on failure; unlike HideOnFailAdsCallback, no view is touched.
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
    }
}
