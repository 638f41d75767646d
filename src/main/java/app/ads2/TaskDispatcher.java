/*
 * Runnable that, when run, invokes one of four BaseBannerAds timeout handlers for the banner
 * stored at construction.
 */
package app.ads2;

import com.google.sdk_bmik.BaseBannerAds;

public final class TaskDispatcher implements Runnable {
    /**
     * 0 is the ad loading timeout, 1 the other ads timeout and 2 the collapse loading timeout; any
     * other value selects the collapse showing timeout.
     */
    public final int mode;
    public final BaseBannerAds target;

    public TaskDispatcher(BaseBannerAds owner, int mode) {
        this.mode = mode;
        target = owner;
    }

    @Override
    public void run() {
        // mode selects which timeout handler runs
        switch (mode) {
            case 0 -> BaseBannerAds.handleAdsLoadingTimeout(target);
            case 1 -> BaseBannerAds.handleOtherAdsTimeout(target);
            case 2 -> BaseBannerAds.handleCollapseLoadingTimeout(target);
            default -> BaseBannerAds.handleCollapseShowingTimeout(target);
        }
    }
}
