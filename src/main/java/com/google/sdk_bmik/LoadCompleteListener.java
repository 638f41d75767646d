/*
 * Wraps an optional load listener so the holder's loading flag is set back to false once a load
 * finishes, whether it failed or succeeded.
 */
package com.google.sdk_bmik;

public final class LoadCompleteListener implements AdLoadListener {
    public final AdLoadListener listener;
    public final AdsHolder loadTracker;

    public LoadCompleteListener(AdLoadListener listener, AdsHolder loadTracker) {
        this.listener = listener;
        this.loadTracker = loadTracker;
    }

    @Override
    public void onAdFailedToLoad(boolean isAppInBackground) {
        // The flag is cleared before forwarding on failure and after forwarding on success. A null
        // inner listener still clears it.
        loadTracker.setLoading(false);
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(isAppInBackground);
        }
    }

    @Override
    public void onAdLoaded(boolean isAppInBackground) {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(isAppInBackground);
        }
        this.loadTracker.setLoading(false);
    }
}
