/*
 * Runnable that marks the owning InterAdsController as no longer showing an ad when it runs.
 */
package com.google.sdk_bmik;

public final class ReloadRunnable implements Runnable {

    public final InterAdsController owner;

    public ReloadRunnable(InterAdsController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setAdsShowing(false);
    }
}
