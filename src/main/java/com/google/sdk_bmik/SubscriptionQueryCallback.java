/*
 * Re-queries the billing manager for purchases of type subs, for its configured subscription ids,
 * whenever an ads state load fails.
 */
package com.google.sdk_bmik;

import billing.BillingManager;

public final class SubscriptionQueryCallback implements AdsStateCallback {

    public final BillingManager billingClient;
    public final AdsStateCallback onSuccessCallback;
    public final AdsStateCallback onErrorCallback;

    public SubscriptionQueryCallback(
            BillingManager billingClient,
            SubscriptionSuccessCallback successCallback,
            SubscriptionErrorCallback errorCallback
    ) {
        this.billingClient = billingClient;
        this.onSuccessCallback = successCallback;
        this.onErrorCallback = errorCallback;
    }

    @Override
    public void onLoadFail() {
        // Without an error code, the query results go to the success callback.
        billingClient.queryPurchases(
                "subs",
                billingClient.subscriptionIds,
                onSuccessCallback
        );
    }

    @Override
    public void onLoadFailCode(int errorCode) {
        // With an error code, the same query runs but its results go to the error callback; the
        // code itself is not passed on.
        billingClient.queryPurchases(
                "subs",
                billingClient.subscriptionIds,
                onErrorCallback
        );
    }
}
