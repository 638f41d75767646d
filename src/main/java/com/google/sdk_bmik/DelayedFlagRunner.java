/*
 * Runnable that calls setBackupTimer(false) on its InterstitialAdManager each time it runs.
 */
package com.google.sdk_bmik;

public final class DelayedFlagRunner implements Runnable {
    public final InterstitialAdManager queue;

    public DelayedFlagRunner(InterstitialAdManager loadedAdsQueue) {
        this.queue = loadedAdsQueue;
    }

    @Override
    public final void run() {
        this.queue.setBackupTimer(false);
    }
}
