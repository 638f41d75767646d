/*
 * Receives a product-details result and reads its price when the result is non-null; errors are
 * ignored, and the stored request id and cache are not used.
 */
package com.google.sdk_bmik;

import billing.AdsCache;
import listener.ProductListener;
import listener.ResultListener;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

public final class SdkProductDetailsCallback implements ResultListener {
    public final int requestId;
    public final AdsCache callback;
    public ProductListener productListener;

    public SdkProductDetailsCallback(int requestId, ProductListener listener, AdsCache callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override public void onSuccess(Object value) {
        // The cast throws ClassCastException for a value that is not SdkProductDetails; a null
        // value passes through and is ignored.
        handleProductDetails((SdkProductDetails) value);
    }

    @Override public void onError(String error) {}

    public final void handleProductDetails(SdkProductDetails details) {
        if (details != null) {
            details.getPriceValue();
        }
    }
}
