// Stand-in for Amazon Publisher Services' ApsAdRequest (no registry serves the APS SDK): a bid request that
// answers no fill to its listener on the main thread; nothing is sent, so targets and ids are not kept.
package com.amazon.aps.ads;

import android.os.Handler;
import android.os.Looper;

import com.amazon.aps.ads.model.ApsAdFormat;

public class ApsAdRequest {
    public ApsAdRequest(String slotUuid, ApsAdFormat format) {
    }

    public void putCustomTarget(String key, String value) {
    }

    public void setCorrelationId(String correlationId) {
    }

    public void loadAd(ApsAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(new ApsAd()));
    }
}
