/*
 * Listener for a banner load that, on failure, calls IkmWidgetAdView.g once more with its stored
 * view, dto, context, unit id and tag. It hands that call a DelegatingAdListener around the same
 * wrapped listener. Type 0 drops clicks and passes loaded events on; any other type passes both
 * on. The DelegatingAdListener is of type 0 or 2, and those forward identically, so a second
 * failure reaches the wrapped listener instead of starting another attempt from here.
 */
package ads.ui;

import android.content.Context;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import adlistener.AdListener2;

public final class FallbackAdListener extends AdListener2 {
    public final String adTag;
    public final String adUnitId;
    public final Context context;
    public final BannerAdsDto dto;
    public final AdListener2 listener;
    public final int type;
    public final IkmWidgetAdView view;

    /**
     * The int comes last among the arguments but selects the behaviour in every callback. str and
     * str2 become adUnitId and adTag.
     */
    public FallbackAdListener(IkmWidgetAdView ikmWidgetAdView, BannerAdsDto bannerAdsDto, AdListener2 adListener2, Context context, String str, String str2, int i) {
        this.type = i;
        this.listener = adListener2;
        this.view = ikmWidgetAdView;
        this.dto = bannerAdsDto;
        this.context = context;
        this.adUnitId = str;
        this.adTag = str2;
    }

    @Override // adlistener.AdListener2
    public final void onAdClick() {
        switch (this.type) {
            case 0:
                // Type 0 ignores clicks entirely, even when a listener is set.
                return;
            default:
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoadFail() {
        // Both branches make the same call and differ only in the DelegatingAdListener type, which
        // does not change how that listener forwards.
        switch (this.type) {
            case 0:
                IkmWidgetAdView.g(this.view, this.dto, new DelegatingAdListener(this.listener, 0), this.context, this.adUnitId, this.adTag);
                return;
            default:
                IkmWidgetAdView.g(this.view, this.dto, new DelegatingAdListener(this.listener, 2), this.context, this.adUnitId, this.adTag);
                return;
        }
    }

    @Override // adlistener.AdListener2
    public final void onAdsLoaded() {
        // Both branches forward the loaded event the same way, with a null check.
        switch (this.type) {
            case 0:
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                    return;
                }
                return;
            default:
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                    return;
                }
                return;
        }
    }
}
