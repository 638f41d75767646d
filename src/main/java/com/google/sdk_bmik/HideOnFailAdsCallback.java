package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import listeners.AdsLoadCallback;

/**
 * On failure, the wrapped callback is told first and then the container is hidden. A successful
 * load never changes the container's visibility.
 */
public final class HideOnFailAdsCallback extends AdsLoadCallback {
    public final AdsLoadCallback callback;
    public final ViewGroup container;

    public HideOnFailAdsCallback(ViewGroup viewGroup, AdsLoadCallback adsLoadCallback) {
        super();
        this.callback = adsLoadCallback;
        this.container = viewGroup;
    }

    @Override
    public void onAdsLoadFail() {
        AdsLoadCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }

        ViewGroup view = container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
    }
}
