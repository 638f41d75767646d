/*
 * Forwards load outcomes to an optional AdListener2 and, on failure, also hides an optional
 * container.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import adlistener.AdListener2;

public final class HideOnFailAdsCallback extends AdListener2 {
    public final AdListener2 callback;
    public final ViewGroup container;

    public HideOnFailAdsCallback(ViewGroup viewGroup, AdListener2 adsLoadCallback) {
        super();
        this.callback = adsLoadCallback;
        this.container = viewGroup;
    }

    @Override
    public void onAdsLoadFail() {
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }

        ViewGroup view = container;
        if (view != null) {
            // Runs after the callback has been told. GONE removes the container from layout, so
            // the failed slot takes no space; each part is skipped when its field is null.
            view.setVisibility(View.GONE);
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
