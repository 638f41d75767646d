package com.google.sdk_bmik;

/**
 * No-op listener for callers that need an AdLoadListener but ignore the result.
 */
public final class EmptyNativeAdsListener implements AdLoadListener {

    @Override
    public void onAdFailedToLoad(boolean z) {
    }

    @Override
    public void onAdLoaded(boolean z) {
    }
}
