/*
 * Retries a billing load. Both failure callbacks, with or without an error code, call
 * BillingManager.reload with the same placement and callback.
 */
package com.google.sdk_bmik;

import listeners.BillingCallback;
import managers.BillingManager;

final public class RetryLoadCallback implements AdsStateCallback {
    public final BillingManager loader;
    public final String placement;
    /**
     * Passed on unchanged to each reload.
     */
    public final BillingCallback listener;

    public RetryLoadCallback(BillingManager billingManager, String placement, BillingCallback callback) {
        loader = billingManager;
        this.placement = placement;
        this.listener = callback;
    }

    @Override
    public void onLoadFail() {
        BillingManager manager = loader;
        String placementName = placement;
        BillingCallback callback = listener;
        int state = BillingManager.status;
        manager.reload(placementName, callback);
    }

    @Override
    public void onLoadFailCode(int code) {
        BillingManager manager = loader;
        String placementName = placement;
        BillingCallback callback = listener;
        int state = BillingManager.status;
        manager.reload(placementName, callback);
    }
}
