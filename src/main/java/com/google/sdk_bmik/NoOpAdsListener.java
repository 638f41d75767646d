package com.google.sdk_bmik;

public final class NoOpAdsListener implements AdLoadCallback2 {
    @Override
    public final void onAdEvent() {
    }

    @Override
    public final void onAdEvent(boolean z) {
    }
}
