/*
 * Adapts an ads-state callback to a billing listener, holding the product id to pass along.
 */
package com.google.sdk_bmik;

import callbacks.BillingCallback;

public final class BillingCallbackWrapper implements AdsStateCallback {

    public final BillingCallback listener;

    public final String productId;

    public BillingCallbackWrapper(String productId, BillingCallback listener) {
        this.listener = listener;
        this.productId = productId;
    }


    /**
     * Both failure callbacks hand the stored product id to the listener in the same way, and do
     * nothing when no listener was given.
     */
    @Override
    public void onLoadFail() {
        if (this.listener != null) {
            this.listener.onBillingSuccess(this.productId);
        }
    }

    @Override
    public void onLoadFailCode(int i) {
        if (this.listener != null) {
            this.listener.onBillingSuccess(this.productId);
        }
    }
}
