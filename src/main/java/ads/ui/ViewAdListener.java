/*
 * Passes AdListener2 events to a wrapped listener, with type choosing between two variants. Type 0
 * runs AdListener2's own click handling and then forwards the click; other types run only the
 * inherited handling. Both variants forward failures and loads, and non-zero types also write
 * debug lines through AdLog. Every failure and load path calls getClass on view, which throws
 * NullPointerException when view is null.
 */
package ads.ui;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.AdLog;

import adlistener.AdListener2;

public final class ViewAdListener extends AdListener2 {
    public final IkmWidgetAdView view;
    public final int type;
    public final AdListener2 listener;

    /**
     * The listener may be null; view must not be, or every failure and load callback throws.
     */
    public ViewAdListener(AdListener2 adListener2, IkmWidgetAdView ikmWidgetAdView, int i) {
        this.type = i;
        this.listener = adListener2;
        this.view = ikmWidgetAdView;
    }

    @Override // adlistener.AdListener2
    public final void onAdClick() {
        switch (this.type) {
            case 0:
                super.onAdClick();
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            default:
                // Non-zero types never reach the wrapped listener on a click.
                super.onAdClick();
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        switch (this.type) {
            case 0:
                // On failure, the getClass call on view comes before the listener, so a null view
                // stops the failure from being forwarded.
                this.view.getClass();
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdsLoadFail();
                    return;
                }
                return;
            default:
                int i = IkmWidgetAdView.l;
                this.view.getClass();
                // The log line is written before the listener is told of the failure.
                AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS onAdsLoadFail");
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdsLoadFail();
                    return;
                }
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        switch (this.type) {
            case 0:
                // Here the listener is told first, and the view call comes after, so a null view
                // throws only after onAdsLoaded has already run.
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                }
                int i = IkmWidgetAdView.l;
                this.view.getClass();
                return;
            default:
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                }
                int i2 = IkmWidgetAdView.l;
                this.view.getClass();
                // The debug line comes after forwarding, the reverse of the failure path's order.
                AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS onAdsLoaded");
                return;
        }
    }
}
