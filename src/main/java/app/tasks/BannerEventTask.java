/*
 * Packages a banner callback, its banner and an event code into a Runnable so the callback call
 * can be handed to whatever thread runs it; run() forwards the same two objects to one of five
 * static methods on o1_2.
 */
package app.tasks;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.o1_2;

/**
 * Runs one of the {@link o1_2} dispatches for a banner callback, selected by eventType.
 */
public final class BannerEventTask implements Runnable {

    public final BannerCallback bannerCallback;
    public final Banner banner;
    public final int eventType;

    public BannerEventTask(
        BannerCallback bannerCallback,
        Banner banner,
        int eventType
    ) {
        this.eventType = eventType;
        this.bannerCallback = bannerCallback;
        this.banner = banner;
    }

    @Override
    public void run() {
        // Codes 0 through 3 each map to a method of their own; 4 and any other value, including
        // negatives, fall through to o1_2.e.
        switch (eventType) {
            case 0:
                o1_2.a(bannerCallback, banner);
                break;
            case 1:
                o1_2.b(bannerCallback, banner);
                break;
            case 2:
                o1_2.c(bannerCallback, banner);
                break;
            case 3:
                o1_2.d(bannerCallback, banner);
                break;
            default:
                o1_2.e(bannerCallback, banner);
                break;
        }
    }
}
