package com.google.sdk_bmik;

/**
 * Discards both events; use it where a callback is required but nothing should react.
 */
public final class EmptyAdsListener implements AdLoadCallback2 {
    @Override
    public final void onAdEvent() {
    }

    @Override
    public final void onAdEvent(boolean z) {
    }
}
