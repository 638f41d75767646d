/*
 * Receives the AdLoadListener result of a banner load. Whichever way the load ends, the optional
 * view is hidden. On success the wrapped AdListener2 is told the ad loaded. On failure the error
 * is logged, and if a dto exists, IkmWidgetAdView.g is called with a SwitchingAdListener of type
 * 0. That listener forwards clicks and loads to the same AdListener2 and runs onFailure only if
 * this attempt also fails. The boolean passed to either callback is ignored.
 */
package ads.ui;

import android.content.Context;
import android.view.View;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.AdLoadListener;
import com.google.sdk_bmik.AdLog;

import adlistener.AdListener2;
import kotlin.jvm.functions.Function0;

public final class BannerLoadCallback implements AdLoadListener {
    public final IkmWidgetAdView adView;
    public final String adTag;
    public final String adUnitId;
    public final Context context;
    public final BannerAdsDto dto;
    public final Function0 onFailure;
    public final View view;
    public final AdListener2 listener;

    /**
     * The failure handler is stored as a Function0 and is called with no arguments. It is needed
     * whenever a failure arrives with a null dto.
     */
    public BannerLoadCallback(View view, BannerAdsDto bannerAdsDto, IkmWidgetAdView ikmWidgetAdView, Context context, String str, String str2, AdsFailLambda adsFailLambda, AdListener2 adListener2) {
        this.view = view;
        this.dto = bannerAdsDto;
        this.adView = ikmWidgetAdView;
        this.context = context;
        this.adUnitId = str;
        this.adTag = str2;
        this.onFailure = adsFailLambda;
        this.listener = adListener2;
    }

    @Override // com.google.sdk_bmik.r_2
    public final void onAdFailedToLoad(boolean z) {
        View view = this.view;
        if (view != null) {
            // 8 is View.GONE, so the view stops taking layout space.
            view.setVisibility(8);
        }
        AdLog.logError("IkmWidgetAdView onAdBannerFailed");
        Function0 onFailure = this.onFailure;
        BannerAdsDto bannerAdsDto = this.dto;
        if (bannerAdsDto != null) {
            // SwitchingAdListener type 0 casts its extra to Function0, so onFailure runs only if
            // this second load also fails.
            IkmWidgetAdView.g(this.adView, bannerAdsDto, new SwitchingAdListener(0, this.listener, onFailure), this.context, this.adUnitId, this.adTag);
        } else {
            // With no dto there is nothing to pass to IkmWidgetAdView.g, so the failure handler
            // runs at once; it must not be null here.
            onFailure.invoke();
        }
    }

    @Override // com.google.sdk_bmik.r_2
    public final void onAdLoaded(boolean z) {
        View view = this.view;
        if (view != null) {
            // The view is hidden on success as well, so it ends up hidden whichever way loading
            // finishes.
            view.setVisibility(8);
        }
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
