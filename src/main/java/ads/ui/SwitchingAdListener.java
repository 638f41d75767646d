/*
 * One listener class carries three behaviours picked by type, with target and extra cast to
 * whatever that type needs. Type 0 takes an AdListener2 as target and a Function0 as extra: clicks
 * and loads go to target, and a failure runs extra. Type 1 takes a BaseAdActivity and a
 * ConstraintLayout, setting the activity's adsLoaded flag and showing or hiding the layout. Any
 * other type hides extra, an IkmWidgetAdView, on failure and hides target, a ConstraintLayout, on
 * load.
 */
package ads.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import adlistener.AdListener2;
import kotlin.jvm.functions.Function0;
import app.ui.BaseAdActivity;

public final class SwitchingAdListener extends AdListener2 {
    public final Object target;
    // selects which of the behaviours below this listener applies
    public final int type;
    public final Object extra;

    /**
     * Nothing here checks that target and extra match type. A mismatch shows up as a
     * ClassCastException only when a callback runs.
     */
    public SwitchingAdListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // adlistener.AdListener2
    public final void onAdClick() {
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = (AdListener2) this.target;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            default:
                // Types other than 0 keep AdListener2's own click handling.
                super.onAdClick();
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        switch (this.type) {
            // extra must be non-null for type 0; unlike the click and load paths, this call is
            // made without a null check.
            case 0:
                ((Function0) this.extra).invoke();
                return;
            case 1:
                // adsLoaded is set to false before the layout is hidden, so the flag matches the
                // layout's state.
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.target;
                baseAdActivity.adsLoaded = false;
                AppUtils.hideView((ConstraintLayout) this.extra);
                return;
            // 8 is View.GONE, which takes the ad view out of the layout after a failed load.
            default:
                ((IkmWidgetAdView) this.extra).setVisibility(8);
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = (AdListener2) this.target;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                    return;
                }
                return;
            case 1:
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.target;
                baseAdActivity.adsLoaded = true;
                AppUtils.showView((ConstraintLayout) this.extra);
                return;
            default:
                // For the default type a successful load hides target, while a failure hides
                // extra, so the two objects play different roles in the two callbacks.
                AppUtils.hideView((ConstraintLayout) this.target);
                return;
        }
    }
}
