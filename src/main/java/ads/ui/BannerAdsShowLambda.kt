package ads.ui

import adlistener.AdListener2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.google.sdk_bmik.AdLog
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Shows a screen's banner config (p1) in an IkmWidgetAdView by its type: a native banner, a
 * native ad (in the widget's own layout when it has one) or a banner. target is the listener,
 * owner the widget, host the context, first and second the screen and tracking names, third the
 * layout type. (This was branch 0 of BannerAdsLambda, which still hands that branch on here.)
 */
class BannerAdsShowLambda(
    val target: Any?,
    val owner: Any?,
    val host: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A null DTO means no ad item was supplied, so the listener is told the load
        // failed and nothing is added to the widget.
        val bannerAdsDto = p1 as BannerAdsDto?
        if (bannerAdsDto == null) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType no itemAd")
            (target as AdListener2).onAdsLoadFail()
        } else {
            (owner as IkmWidgetAdView).removeAllViews()
            // Any exception from inflating or starting a load is logged and reported as a
            // load failure instead of reaching the caller.
            try {
                val type = bannerAdsDto.bannerAdsType
                if (type == AdsType.NATIVE_BANNER_AD.value) {
                    // Only the first detail that matches the type and has ads enabled is
                    // used; disabled entries are skipped.
                    val adsDetail = bannerAdsDto.adsDetails.firstOrNull {
                        it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView NATIVE_BANNER_AD screen disable")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    // Inflated with no parent and not attached, then added by hand; a root
                    // that is not a ViewGroup becomes null and counts as a failure.
                    val viewGroup = LayoutInflater.from(host as Context)
                        .inflate((owner as IkmWidgetAdView).defaultLayoutRes, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView NATIVE_BANNER_AD viewGroup null")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    (owner as IkmWidgetAdView).adContainer = viewGroup
                    (owner as IkmWidgetAdView).addView(viewGroup)
                    IkmWidgetAdView.loadNativeAds(
                        owner as IkmWidgetAdView,
                        host,
                        viewGroup,
                        first as String?,
                        second as String?,
                        third as AdsLayoutType?,
                        adsDetail,
                        bannerAdsDto,
                        target as AdListener2?
                    )
                    return Unit
                } else if (type == AdsType.NATIVE_AD.value) {
                    val adsDetail = bannerAdsDto.adsDetails.firstOrNull {
                        it.adsType == AdsType.NATIVE_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView NATIVE_AD screen disable")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    val viewGroup = LayoutInflater.from(host as Context)
                        .inflate((owner as IkmWidgetAdView).layoutRes, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView NATIVE_AD viewGroup null")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    (owner as IkmWidgetAdView).addView(viewGroup)
                    (owner as IkmWidgetAdView).adContainer = viewGroup
                    // A custom ad layout, when set, takes precedence over the default
                    // native banner load.
                    if ((owner as IkmWidgetAdView).adLayout != null) {
                        IkmWidgetAdView.loadNativeAdsCustom(
                            owner as IkmWidgetAdView,
                            host,
                            viewGroup,
                            first as String?,
                            second as String?,
                            adsDetail,
                            bannerAdsDto,
                            (owner as IkmWidgetAdView).adLayout!!,
                            target as AdListener2?
                        )
                        return Unit
                    }
                    IkmWidgetAdView.loadNativeBannerAds(
                        owner as IkmWidgetAdView,
                        host,
                        viewGroup,
                        first as String?,
                        second as String?,
                        third as AdsLayoutType?,
                        adsDetail,
                        bannerAdsDto,
                        target as AdListener2?
                    )
                    return Unit
                } else {
                    // Every type other than the two native ones falls through to the
                    // banner path, so unknown types are loaded as banners.
                    val adsDetail = bannerAdsDto.adsDetails.firstOrNull {
                        it.adsType == AdsType.BANNER_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView BANNER_AD screen disable")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    val viewGroup = LayoutInflater.from(host as Context)
                        .inflate(R.layout.ads_layout_collapse_banner, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AdLog.logDebugIfEnabled("IkmWidgetAdView BANNER viewGroup null")
                        (target as AdListener2).onAdsLoadFail()
                        return Unit
                    }
                    (owner as IkmWidgetAdView).addView(viewGroup)
                    (owner as IkmWidgetAdView).adContainer = viewGroup
                    IkmWidgetAdView.loadBannerAds(
                        owner as IkmWidgetAdView,
                        host,
                        viewGroup,
                        first as String?,
                        second as String?,
                        adsDetail,
                        bannerAdsDto,
                        bannerAdsDto.isCollapseBanner,
                        target as AdListener2?
                    )
                    return Unit
                }
            } catch (e: Exception) {
                // The message may be null, in which case the literal text "null" is
                // logged.
                AdLog.logDebugIfEnabled(e.message.toString())
                (target as AdListener2).onAdsLoadFail()
            }
        }
        return Unit
    }
}
