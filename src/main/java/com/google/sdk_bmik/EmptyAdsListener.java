/*
 * AdLoadCallback2 that ignores both onAdsLoaded and onLoadFinished.
 */
package com.google.sdk_bmik;

public final class EmptyAdsListener implements AdLoadCallback2 {
    @Override
    public final void onAdsLoaded() {
    }

    @Override
    public final void onLoadFinished(boolean z) {
    }
}
