/*
 * Keeps the latest bid result in DtbAdStore's static fields.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class DtbAdCallbackHandler implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        DtbAdStore.lastError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        // Stores the response together with the time it arrived
        DtbAdStore.lastResponse = new kotlin.Pair(System.currentTimeMillis(), dtbAdResponse);
    }
}
