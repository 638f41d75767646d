/*
 * Wraps a caller's AdListener2 so that a failed load leads to one more attempt. Click and loaded
 * events go straight to the wrapped listener when one is set. A load failure instead calls
 * IkmWidgetAdView.g with the stored view, dto, context, unit id and tag, together with a
 * DelegatingAdListener of type 1 around the same listener. All fields are set once in the
 * constructor and never change.
 */
package ads.ui;

import android.content.Context;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import adlistener.AdListener2;

public final class BannerFallbackListener extends AdListener2 {
    public final String adTag;
    public final String adUnitId;
    public final Context context;
    public final BannerAdsDto dto;
    public final AdListener2 listener;
    public final IkmWidgetAdView view;

    /**
     * The last two arguments become adUnitId and then adTag. The listener may be null, since every
     * forward checks it.
     */
    public BannerFallbackListener(IkmWidgetAdView ikmWidgetAdView, BannerAdsDto bannerAdsDto, AdListener2 adListener2, Context context, String str, String str2) {
        this.listener = adListener2;
        this.view = ikmWidgetAdView;
        this.dto = bannerAdsDto;
        this.context = context;
        this.adUnitId = str;
        this.adTag = str2;
    }

    @Override // adlistener.AdListener2
    public final void onAdClick() {
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdClick();
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        // Events from this second attempt reach the wrapped listener through DelegatingAdListener,
        // which also does nothing when that listener is null.
        IkmWidgetAdView.g(this.view, this.dto, new DelegatingAdListener(this.listener, 1), this.context, this.adUnitId, this.adTag);
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
