/*
 * Wraps one ad-callback dispatch as a Runnable so it can be posted to a thread or executor. The
 * constructor captures the ad, callback, location, cache object and event code, and run() passes
 * all four objects to a static method on d.
 */
package app.tasks;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.d;

/**
 * Runs one of the {@link d} dispatches for an ad callback, selected by eventType.
 */
public final class AdEventTask implements Runnable {

    public final AdCallback adCallback;
    public final Ad ad;
    public final d adCache;
    public final int eventType;
    public final String location;

    public AdEventTask(
        Ad ad,
        AdCallback adCallback,
        String location,
        d adCache,
        int eventType
    ) {
        this.eventType = eventType;
        this.ad = ad;
        this.adCallback = adCallback;
        this.location = location;
        this.adCache = adCache;
    }

    @Override
    public void run() {
        // Only an eventType of exactly 0 reaches d.b; every other value, including negatives, goes
        // to d.a.
        switch (eventType) {
            case 0:
                d.b(ad, adCallback, location, adCache);
                break;
            default:
                d.a(ad, adCallback, location, adCache);
                break;
        }
    }
}
