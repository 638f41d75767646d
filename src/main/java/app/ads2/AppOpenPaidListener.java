/*
 * Routes an app-open ad's paid events to one of ten static callback handlers. The AppOpenAd and
 * mode are set once in the constructor and never change, so one instance always reports to the
 * same handler; onPaidEvent hands the stored ad and the incoming AdValue straight through without
 * inspecting either.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.sdk_bmik.AdmobOpenLoadCallback;
import com.google.sdk_bmik.AdManagerOpenLoadCallback;
import com.google.sdk_bmik.AppOpenAdLoadListener;
import com.google.sdk_bmik.AppOpenAdParallelCallback;
import com.google.sdk_bmik.AppOpenLoadCallback;
import com.google.sdk_bmik.AppOpenLoadCallback2;
import com.google.sdk_bmik.DefaultAppOpenLoadCallback;
import com.google.sdk_bmik.FallbackAppOpenCallback;
import com.google.sdk_bmik.NormalAppOpenLoadCallback;
import com.google.sdk_bmik.ParallelOpenAdCallback;

public final class AppOpenPaidListener implements OnPaidEventListener {

    /**
     * Modes 0 to 8 each select a distinct handler; any value outside that range, such as 9 or -1,
     * reaches AppOpenLoadCallback2 through the default branch.
     */
    public final int mode;
    public final AppOpenAd ad;

    public AppOpenPaidListener(AppOpenAd ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // mode selects which app-open callback receives the revenue event
        switch (mode) {
            case 0 -> AppOpenAdLoadListener.trackPaidEvent(ad, value);
            case 1 -> DefaultAppOpenLoadCallback.trackPaidEvent(ad, value);
            case 2 -> FallbackAppOpenCallback.trackPaidEvent(ad, value);
            case 3 -> AppOpenAdParallelCallback.trackPaidEvent(ad, value);
            case 4 -> NormalAppOpenLoadCallback.onPaidEvent(ad, value);
            case 5 -> AppOpenLoadCallback.trackPaidEvent(ad, value);
            case 6 -> AdmobOpenLoadCallback.onPaidEvent(ad, value);
            case 7 -> AdManagerOpenLoadCallback.onPaidEvent(ad, value);
            case 8 -> ParallelOpenAdCallback.trackPaidEvent(ad, value);
            default -> AppOpenLoadCallback2.trackPaidEvent(ad, value);
        }
    }
}
