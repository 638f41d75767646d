/*
 * Stores the latest Amazon bid result in DtbAdStore: failures go to lastError, successes to
 * lastResponse.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class AmazonBidCallback2 implements DTBAdCallback {
    public AmazonBidCallback2() {
    }

    @Override
    public void onFailure(AdError adError) {
        DtbAdStore.lastError = adError;
    }

    @Override
    public void onSuccess(DTBAdResponse dtbAdResponse) {
        // Pairs the response with the current time in milliseconds; lastError is left untouched.
        DtbAdStore.lastResponse = new kotlin.Pair(System.currentTimeMillis(), dtbAdResponse);
    }
}
