package com.google.sdk_bmik;

public final class DelayedFlagRunner implements Runnable {
    public final LoadedAdsQueue queue;

    public DelayedFlagRunner(LoadedAdsQueue loadedAdsQueue) {
        this.queue = loadedAdsQueue;
    }

    @Override
    public final void run() {
        // Clears the queue's backup timer flag when this runnable runs, typically after a posted
        // delay.
        this.queue.setBackupTimer(false);
    }
}
