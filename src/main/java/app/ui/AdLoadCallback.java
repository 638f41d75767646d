/*
 * Ad-loading callback that hides the ad area of one screen, chosen by a kind code fixed at
 * construction. The target is stored as a plain Object and is cast to that screen's class only
 * inside each branch. The caller therefore has to pair each kind with the matching screen type, or
 * the cast throws ClassCastException when the callback fires. On a failed load every kind hides
 * its screen's ad view or ad container. On a successful load only the splash kind does anything.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SettingActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment;

import app.screens.PhotoGalleryFragment;
import adlistener.AdListener2;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends AdListener2 {
    /**
     * Selects the branch: 0 default template, 1 edit photo, 2 language, 3 QR result, 4 settings, 5
     * splash, 6 template, 7 photo gallery. Any other value means the player fragment.
     */
    public final int kind;
    /**
     * The screen or fragment whose binding is read. Nothing checks its type until a callback runs.
     */
    public final Object target;

    public AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdsLoaded() {
        // Only kind 5 reacts to a successful load; every other kind ignores it.
        switch (kind) {
            case 5: {
                SplashActivity self = (SplashActivity) this.target;
                // The ad loaded, but the splash ad view is still hidden when isAdEnabled is false.
                // When it is true, the view is left as it is.
                if (!self.isAdEnabled) {
                    IkmWidgetAdView adWidget = (IkmWidgetAdView) self.getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adWidget,"adsView");
                    AppUtils.hideView(adWidget);
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public final void onAdsLoadFail() {
        switch (kind) {
            case 0:
                {
                    IkmWidgetAdView adView = (IkmWidgetAdView) ((DefaultTemplateScreen) this.target).getBinding().adWidget;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            case 1:
                {
                    IkmWidgetAdView adView = (IkmWidgetAdView)((EditPhotoScreen) this.target).getBinding().adWidget;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            case 2:
                {
                    // The language and QR result screens hide a whole ConstraintLayout container
                    // rather than the ad view itself.
                    ConstraintLayout cl = (ConstraintLayout) ((LanguageScreen) this.target).getBinding().bottomAdView;
                    Intrinsics.checkNotNullExpressionValue(cl,"bottomAdView");
                    AppUtils.hideView(cl);
                    break;
                }
            case 3:
                {
                    QrResultScreen screen = (QrResultScreen) this.target;
                    ConstraintLayout cl = screen.getBinding().adContainerView;
                    Intrinsics.checkNotNullExpressionValue(cl,"adContainerView");
                    AppUtils.hideView(cl);
                    break;
                }
            case 4:
                {
                    IkmWidgetAdView adView = (IkmWidgetAdView)((SettingActivity) this.target).getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            case 5:
                {
                    IkmWidgetAdView adView = (IkmWidgetAdView)((SplashActivity) this.target).getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            case 6:
                {
                    IkmWidgetAdView adView = ((TemplateActivity) this.target).getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            case 7:
                {
                    IkmWidgetAdView adView = (IkmWidgetAdView)((PhotoGalleryFragment) this.target).getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                    break;
                }
            // Catches every kind outside 0 to 7, for example 8 or -1, so those values must come
            // with a PlayerFragment target.
            default:
                {
                    IkmWidgetAdView adView = ((PlayerFragment) this.target).getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(adView,"adsView");
                    AppUtils.hideView(adView);
                }
        }
    }
}
