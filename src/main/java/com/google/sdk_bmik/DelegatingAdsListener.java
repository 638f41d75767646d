/*
 * Wraps an optional show callback: each event is forwarded to the delegate when one is set, and a
 * show failure is also reported through the tracker's listener with the stored adName and
 * scriptName.
 */
package com.google.sdk_bmik;

import callbacks.AdsShowCallback;

public final class DelegatingAdsListener implements AdsShowCallback {
    public final AdsShowCallback delegate;
    public final InterAdsController tracker;
    public final String adName;
    public final String scriptName;

    public DelegatingAdsListener(AdsShowCallback delegate, InterAdsController tracker, String adName, String scriptName) {
        this.delegate = delegate;
        this.tracker = tracker;
        this.adName = adName;
        this.scriptName = scriptName;
    }

    @Override
    public final void onAdsShowed(int priority, String adFormat) {
        // The format must be non-null even when no delegate is set; this check throws before any
        // forwarding.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adFormat, "format");
        AdsShowCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsShowed(priority, adFormat);
        }
    }

    @Override
    public final void onAdReady(int priority) {
        AdsShowCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdReady(priority);
        }
    }

    @Override
    public final void onAdsShowFail(int err) {
        AdsShowCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsShowFail(err);
        }
        // This runs whether or not delegate is null, and only after the delegate has been
        // notified, passing an empty string as the middle argument.
        this.tracker.listener.onAdLoaded(this.adName, "", this.scriptName);
    }

    @Override
    public final void onAdsDismiss() {
        AdsShowCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsDismiss();
        }
    }
}
