/*
 * When run, clears the parallel loading flag of the InterstitialAdManager it holds, so that reset
 * can be posted as a Runnable.
 */
package com.google.sdk_bmik;

public final class DelayedRetryTask implements Runnable {

    public final InterstitialAdManager target;

    public DelayedRetryTask(InterstitialAdManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.setParallelLoading(false);
    }
}
