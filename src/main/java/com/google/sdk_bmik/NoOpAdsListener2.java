package com.google.sdk_bmik;

/**
 * Ignores both callbacks, including the flag passed to onLoadFinished.
 */
public final class NoOpAdsListener2 implements AdLoadCallback2 {
    @Override
    public final void onAdsLoaded() {
    }

    @Override
    public final void onLoadFinished(boolean z) {
    }
}
