/*
 * A load listener whose success and failure callbacks both do nothing.
 */
package com.google.sdk_bmik;

public final class EmptyNativeAdListener implements AdLoadListener {

    @Override
    public void onAdFailedToLoad(boolean isLoading) {
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
    }
}
