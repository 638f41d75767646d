// Stand-in for Amazon Publisher Services' ApsAdController (no registry serves the APS SDK): it renders no bid,
// so fetching an ad reports a failure to its listener on the main thread.
package com.amazon.aps.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ApsAdController {
    private final ApsAdListener listener;

    public ApsAdController(Context context, ApsAdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(ApsAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ad));
    }
}
