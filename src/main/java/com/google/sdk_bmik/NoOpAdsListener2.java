package com.google.sdk_bmik;

/**
 * Ignores both callbacks, including the flag passed to onAdsLoaded.
 */
public final class NoOpAdsListener2 implements AdLoadCallback2 {
    @Override
    public final void onAdsLoadFail() {
    }

    @Override
    public final void onAdsLoaded(boolean z) {
    }
}
