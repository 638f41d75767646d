/*
 * Runnable whose only work is to call cancelClearTask on the InterAdsController it was built with.
 */
package com.google.sdk_bmik;

final public class ReloadAdsRunnable implements Runnable {

    public ReloadAdsRunnable(InterAdsController controller) {
        this.controller = controller;
    }

    public final InterAdsController controller;

    @Override
    public void run() {
        controller.cancelClearTask();
    }
}
