/*
 * AdLoadCallback2 whose onAdsLoaded and onLoadFinished bodies are empty, so every event is
 * dropped.
 */
package com.google.sdk_bmik;

public final class NoOpAdsListener implements AdLoadCallback2 {
    @Override
    public final void onAdsLoaded() {
    }

    @Override
    public final void onLoadFinished(boolean z) {
    }
}
