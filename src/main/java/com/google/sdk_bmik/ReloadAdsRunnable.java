package com.google.sdk_bmik;

/**
 * Runnable whose only action is to cancel the manager's clear task.
 */
final public class ReloadAdsRunnable implements Runnable {

    public ReloadAdsRunnable(InterstitialAdsManager controller) {
        this.controller = controller;
    }

    public final InterstitialAdsManager controller;

    @Override
    public void run() {
        controller.cancelClearTask();
    }
}
