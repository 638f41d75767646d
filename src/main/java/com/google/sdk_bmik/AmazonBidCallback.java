/*
 * Bid callback that records the outcome of a bid request in static fields of DtbAdStore: a failure
 * overwrites lastError and a success overwrites lastResponse, so only the latest of each is kept.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class AmazonBidCallback implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        // lastResponse is left as is here, so a reader may see a new error next to an older stored
        // response.
        DtbAdStore.lastError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        // Keeps the latest bid response together with the time it arrived
        DtbAdStore.lastResponse = new kotlin.Pair(System.currentTimeMillis(), dtbAdResponse);
    }
}
