package ads.ui

import adlistener.AdListener2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.controller.CoreController
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * The full-screen native ad of IkmWidgetAdView.loadFullScreenAd, once the screen's native ad
 * detail (p1) is known: adView is the widget, holder the stored detail, callback the listener,
 * placementId the tracking name, adUnitId the screen, layout the screen's ad layout. (This was
 * id 0 of NativeAdLambda, which still hands that id on here.)
 */
class FullScreenNativeLambda(
    val adView: Any?,
    val holder: Any?,
    val callback: Any?,
    val context: Any?,
    val placementId: Any?,
    val adUnitId: Any?,
    val layout: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val ad = p1 as AdsDetail?
        val adLabel = placementId as String?
        val adViewCustomLayout = adView as IkmWidgetAdView
        adViewCustomLayout.removeAllViews()
        val receivedAd = holder as Ref.ObjectRef<AdsDetail?>
        // A null ad, or an ad with a blank unit id, keeps the previously stored ad, so a
        // bad update falls back to the last good one.
        if (ad != null && !ad.adUnitId(ad.adsNetwork).isBlank()) {
            receivedAd.element = ad
        }
        val currentAd = receivedAd.element
        if (!currentAd!!.adUnitId(currentAd!!.adsNetwork).isBlank()) {
            try {
                // Inflated without a parent. The root is attached explicitly below, once
                // it is known to be a ViewGroup.
                val view = LayoutInflater.from(adViewCustomLayout.context).inflate(R.layout.nativa_ads_ikame, null, false)
                var viewGroup: ViewGroup? = null
                if (view is ViewGroup) {
                    viewGroup = view
                }
                // A root that is not a ViewGroup cannot host the ad, so it is reported as
                // a load failure.
                if (viewGroup == null) {
                    AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS viewGroup null")
                    (callback as AdListener2).onAdsLoadFail()
                } else {
                    adViewCustomLayout.addView(viewGroup)
                    // The holder view is stored on the widget as well as added to it.
                    adViewCustomLayout.adContainer = viewGroup

                    val weakReference = WeakReference(context as Context?)
                    val outerContext = weakReference.get()
                    if (outerContext == null) {
                        AdLog.logError("IkmWidgetAdView loadNativeAdsCustom , context null")
                        val adLoadListener = callback as AdListener2?
                        adLoadListener?.onAdsLoadFail()
                    }

                    val shimmerContainer: ViewGroup? = viewGroup.findViewById(R.id.shimmer_container)
                    if (adViewCustomLayout.enableShimmer) {
                        shimmerContainer?.visibility = View.VISIBLE
                        // A shimmer layout id of 0 means there is no placeholder, so the
                        // container is hidden even with shimmer enabled.
                        if (adViewCustomLayout.customLayoutRes == 0) {
                            shimmerContainer?.visibility = View.GONE
                        } else {
                            // Old shimmer children are removed so repeated loads do not
                            // stack placeholders.
                            shimmerContainer?.removeAllViews()
                            if (shimmerContainer != null) {
                                val shimmerView = LayoutInflater.from(outerContext).inflate(adViewCustomLayout.customLayoutRes, null, false)
                                shimmerContainer.addView(shimmerView)
                            }
                        }
                    } else {
                        shimmerContainer?.visibility = View.GONE
                    }
                    // Built before the show call, so any exception thrown while starting
                    // the show reaches the listener as a load failure.
                    val failureCallback = AdsFailLambda(callback as AdListener2?, 0)
                    try {
                        AdsAnalytics.logEvent(
                            ActionAdsName.NATIVE,
                            StatusAdsResult.PRE_SHOW,
                            adLabel,
                            ActionWithAds.SHOW_ADS,
                            null
                        )
                        val showCallback = AdViewBinder(callback as AdListener2?, adViewCustomLayout, 1)
                        AdLog.logError("IkmWidgetAdView loadNativeAdsCustom ,start show")
                        // With no native controller, the safe call skips the show silently
                        // and neither callback fires.
                        CoreController.getInstance().nativeAdsController?.showNativeAdsCustom(
                            outerContext!!,
                            viewGroup,
                            shimmerContainer,
                            adUnitId as String?,
                            currentAd,
                            adLabel,
                            showCallback,
                            true,
                            AdsLayoutType.NORMAL_LAYOUT,
                            layout as IkmWidgetAdLayout?,
                            ViewAdListener(callback as AdListener2?, adViewCustomLayout, 1)
                        )
                    } catch (e: Exception) {
                        failureCallback()
                        AdLog.logError(
                            "IkmWidgetAdView loadNativeAdsCustom ,${
                                e.stackTraceToString()
                            }"
                        )
                    }
                }
            } catch (e : java.lang.Exception) {
                AdLog.logDebugIfEnabled(e.message.toString())
                (callback as AdListener2).onAdsLoadFail()
            }
        } else {
            // Reached when the stored ad has a blank unit id.
            AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS default id null")
            (callback as AdListener2).onAdsLoadFail()
        }
    }
}
