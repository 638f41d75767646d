/*
 * Runnable that, when run, asks the stored AppOpenAdManagerBase to reload its ads, passing false.
 */
package com.google.sdk_bmik;

public final class DelayedBannerReload implements Runnable {

    public final AppOpenAdManagerBase appOpenAdManagerBase;

    public DelayedBannerReload(AppOpenAdManagerBase appOpenAdManagerBase) {
        this.appOpenAdManagerBase = appOpenAdManagerBase;
    }

    @Override
    public final void run() {
        this.appOpenAdManagerBase.reloadAds(false);
    }
}
