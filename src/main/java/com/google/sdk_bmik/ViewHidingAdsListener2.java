/*
 * Forwards load results to an optional AdListener2 and hides an optional container when loading
 * fails. Either field may be null.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import adlistener.AdListener2;

public final class ViewHidingAdsListener2 extends AdListener2 {

    public final AdListener2 adsListener;

    public final ViewGroup container;

    public ViewHidingAdsListener2(ViewGroup viewGroup, AdListener2 adsLoadCallback) {
        this.adsListener = adsLoadCallback;
        this.container = viewGroup;
    }

    @Override
    public final void onAdsLoadFail() {
        AdListener2 adsLoadCallback = this.adsListener;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdsLoaded() {
        AdListener2 adsLoadCallback = this.adsListener;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded();
        }
    }
}
