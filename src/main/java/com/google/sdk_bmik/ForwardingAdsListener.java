/*
 * Wraps an optional AdLoadCallback2 and forwards both callbacks to it, passing the finish flag
 * unchanged. Each call is null-checked, so a null delegate makes every call do nothing.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListener implements AdLoadCallback2 {
    public final AdLoadCallback2 delegate;

    public ForwardingAdsListener(AdLoadCallback2 adLoadCallback2) {
        this.delegate = adLoadCallback2;
    }

    @Override
    public final void onAdsLoaded() {
        AdLoadCallback2 adLoadCallback2 = this.delegate;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdsLoaded();
        }
    }

    @Override
    public final void onLoadFinished(boolean z) {
        AdLoadCallback2 adLoadCallback2 = this.delegate;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onLoadFinished(z);
        }
    }
}
