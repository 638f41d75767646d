/*
 * Handles a product-details lookup result by reading the price of a non-null result, ignoring
 * error messages and leaving the request id and cache unused here.
 */
package com.google.sdk_bmik;

import billing.AdsCache;
import listener.ProductListener;
import listener.ResultListener;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

public final class SdkProductDetailsListener implements ResultListener {
    public final int requestId;
    public final AdsCache callback;
    public ProductListener productListener;

    public SdkProductDetailsListener(int requestId, ProductListener listener, AdsCache callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object value) {
        // A value of another type fails the cast with ClassCastException, while null reaches the
        // handler and does nothing.
        handleProductDetails((SdkProductDetails) value);
    }

    @Override
    public void onError(String error) {
    }

    public final void handleProductDetails(SdkProductDetails details) {
        if (details != null) {
            details.getPriceValue();
        }
    }
}
