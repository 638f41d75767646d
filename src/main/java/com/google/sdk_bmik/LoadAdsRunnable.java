/*
 * Runnable that only calls setResetTimeout(false) on the given InterAdsController when it runs.
 */
package com.google.sdk_bmik;

public final class LoadAdsRunnable implements Runnable {
    public final InterAdsController controller;

    public LoadAdsRunnable(InterAdsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setResetTimeout(false);
    }
}
