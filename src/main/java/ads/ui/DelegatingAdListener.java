/*
 * Forwards each AdListener2 event (click, load failure and loaded) to a wrapped listener, and does
 * nothing when that listener is null. The type value picks a switch branch, but every branch of
 * every method makes the same call, so types 0, 1 and any other value behave alike.
 * BannerFallbackListener uses type 1 and FallbackAdListener uses types 0 and 2 for the listener
 * they pass to IkmWidgetAdView.g.
 */
package ads.ui;

import adlistener.AdListener2;

public final class DelegatingAdListener extends AdListener2 {
    public final AdListener2 listener;
    public final int type;

    /**
     * Neither argument is checked. A null listener turns every callback into a no-op, whatever the
     * type.
     */
    public DelegatingAdListener(AdListener2 adListener2, int i) {
        this.type = i;
        this.listener = adListener2;
    }

    @Override // adlistener.AdListener2
    public final void onAdClick() {
        // Example: with type 5 the default branch runs and still calls onAdClick on the wrapped
        // listener, exactly as types 0 and 1 do.
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            case 1:
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdClick();
                    return;
                }
                return;
            default:
                AdListener2 adListener23 = this.listener;
                if (adListener23 != null) {
                    adListener23.onAdClick();
                    return;
                }
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        // A failure is passed on rather than retried, so a fallback chain that hands this class to
        // IkmWidgetAdView.g makes no further attempt from here.
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdsLoadFail();
                    return;
                }
                return;
            case 1:
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdsLoadFail();
                    return;
                }
                return;
            default:
                AdListener2 adListener23 = this.listener;
                if (adListener23 != null) {
                    adListener23.onAdsLoadFail();
                    return;
                }
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        // Loaded events go through unchanged, so the wrapped listener gets the same call it would
        // get from a direct load.
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                    return;
                }
                return;
            case 1:
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                    return;
                }
                return;
            default:
                AdListener2 adListener23 = this.listener;
                if (adListener23 != null) {
                    adListener23.onAdsLoaded();
                    return;
                }
                return;
        }
    }
}
