// Not part of Google Mobile Ads: shared helper of the stand-ins in stubs/ (the SDK is served by no registry).
// Every answer of a stand-in ad goes to the main thread, as the caller's callbacks expect.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A full-screen stand-in ad shows nothing: it reports shown, then dismissed, to the caller's callback. */
    public static void showFullScreen(final FullScreenContentCallback callback) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
