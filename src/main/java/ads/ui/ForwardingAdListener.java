/*
 * Passes load-failed and loaded events to a wrapped AdListener2 when one is set. Clicks are not
 * overridden, so onAdClick keeps the behaviour inherited from AdListener2.
 */
package ads.ui;

import adlistener.AdListener2;

public final class ForwardingAdListener extends AdListener2 {
    public final AdListener2 listener;

    public ForwardingAdListener(AdListener2 adListener2) {
        this.listener = adListener2;
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
