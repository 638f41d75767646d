/*
 * Forwards each AdLoadCallback2 call, argument unchanged, to the wrapped callback when one was
 * given. When the wrapped callback is null, the call is dropped.
 */
package com.google.sdk_bmik;

public final class AdsCallbackWrapper implements AdLoadCallback2 {

    public final AdLoadCallback2 callback;

    public AdsCallbackWrapper(AdLoadCallback2 adLoadCallback) {
        this.callback = adLoadCallback;
    }

    @Override
    public void onAdsLoaded() {
        AdLoadCallback2 adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoaded();
        }
    }

    @Override
    public void onLoadFinished(boolean z) {
        AdLoadCallback2 adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onLoadFinished(z);
        }
    }
}
