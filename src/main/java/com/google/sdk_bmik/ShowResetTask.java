package com.google.sdk_bmik;

/**
 * Clears the Ad Manager interstitial queue's showing flag when it runs.
 */
public final class ShowResetTask implements Runnable {
    public final InterstitialAdManager target;

    public ShowResetTask(InterstitialAdManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.setShowing(false);
    }
}
