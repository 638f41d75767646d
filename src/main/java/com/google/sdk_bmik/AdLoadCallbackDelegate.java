/*
 * Adapts the load-listener interface to a view-bound ads request, passing each failure or success,
 * with its validation flag, straight to that request.
 */
package com.google.sdk_bmik;

public final class AdLoadCallbackDelegate implements AdLoadListener {

    public final ViewBoundAdsRequest delegate;

    public AdLoadCallbackDelegate(ViewBoundAdsRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdFailedToLoad(boolean fromValidation) {
        delegate.onAdFailedToLoad(fromValidation);
    }

    @Override
    public void onAdLoaded(boolean fromValidation) {
        delegate.onAdLoaded(fromValidation);
    }
}
