package app.tasks;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.a7_2;

/**
 * Runs one of the {@link a7_2} dispatches for an interstitial callback, selected by eventType.
 */
public final class InterstitialEventTask implements Runnable {

    public final InterstitialCallback interstitialCallback;
    public final Interstitial interstitial;
    /**
     * 0 selects a7_2.b and 1 selects a7_2.c. Every other value selects a7_2.a.
     */
    public final int eventType;

    public InterstitialEventTask(
        InterstitialCallback interstitialCallback,
        Interstitial interstitial,
        int eventType
    ) {
        this.eventType = eventType;
        this.interstitialCallback = interstitialCallback;
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        // Out-of-range eventType values are not rejected; they fall through to a7_2.a.
        switch (eventType) {
            case 0:
                a7_2.b(interstitialCallback, interstitial);
                break;
            case 1:
                a7_2.c(interstitialCallback, interstitial);
                break;
            default:
                a7_2.a(interstitialCallback, interstitial);
                break;
        }
    }
}
