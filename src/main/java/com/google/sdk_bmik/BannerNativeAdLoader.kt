/*
 * Turns a loaded BannerAdsDto into at most one native-ad preload. The first native detail that is
 * enabled picks the network. AdManager, MAX or AdMob loads only when that network's controller has
 * no ad ready. Each branch wraps a ready ad in an IkmNativeAdView held in an ObjectRef and passes
 * that ref to its slot callback. For MAX, the ad loads at once when bidAdsLoaded is set. Otherwise
 * getBannerBidAds is called first with a MaxBidAdsCallback carrying the same load arguments.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.content.Context

import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import app.controller.CoreController as SdkAdsController
import com.google.sdk_bmik.ScriptAdsTracker as AdTrackingParams
import com.google.sdk_bmik.ForwardingLoadCallback2 as TrackingAdListener
import com.google.sdk_bmik.ForwardingLoadCallback as MaxLoadListener

/**
 * Picks the first enabled native ad detail from the loaded BannerAdsDto and preloads it
 * on its network (AdManager / MAX / AdMob) unless an ad is already loaded there.
 */
class BannerNativeAdLoader(
    private val controller: NativeAdController,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    callback: AdsLoadCallback?,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * value must be a BannerAdsDto or null. A null dto or detail list leaves nativeDetail null.
     */
    override fun invoke(value: Any?): Any? {
        val dto = value as BannerAdsDto?

        val adsDetails = dto?.getAdsDetails()
        // Only the first match is used. For example, with a disabled native detail, then an
        // enabled banner, then two enabled native details, the third entry is picked and the
        // fourth is ignored.
        val nativeDetail = adsDetails?.firstOrNull { item ->
            item.getAdsType() == AdsType.NATIVE_AD.getValue() && item.getEnableAds()
        }

        when {
            // A null nativeDetail gives null here, so it fails this check and the MAX check and
            // falls through to the AdMob branch.
            nativeDetail?.getAdsNetwork() == AdsName.AD_MANAGER.getValue() -> {
                val nativeManagerRef = kotlin.jvm.internal.Ref.ObjectRef<IkmNativeAdView?>()
                val loaded = controller.gamController.getBestLoadedAd()
                nativeManagerRef.element = loaded?.let { act -> IkmNativeAdView(act, AdsName.AD_MANAGER) }
                // Loading runs only when the AdManager controller has no best loaded ad to wrap.
                if (nativeManagerRef.element == null) {
                    controller.loadAdManagerNative(
                        context, screen, trackingScreen, nativeDetail,
                        AdManagerNativeSlotCallback(nativeManagerRef, controller, null)
                    )
                }
            }

            nativeDetail?.getAdsNetwork() == AdsName.AD_MAX.getValue() -> {
                val nativeMaxRef = kotlin.jvm.internal.Ref.ObjectRef<IkmNativeAdView?>()
                val loaded = controller.maxController.findFirstLoadedAd()
                nativeMaxRef.element = loaded?.let { act -> IkmNativeAdView(act, AdsName.AD_MAX) }
                // A ready MAX ad skips all the work below, including tracking setup and the log
                // line.
                if (nativeMaxRef.element == null) {
                    val slotCallback = MaxNativeSlotCallback(nativeMaxRef, controller, null)
                    val adsDetail: AdsDetail = nativeDetail!!
                    // Tags this preload as a normal custom native ad on MAX for trackingScreen.
                    val trackingParams = AdTrackingParams(
                        trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MAX.getValue(),
                        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
                    )
                    val trackingListener = TrackingAdListener(trackingParams)
                    Logger2.log("NativeAdsController_ preloadAdMax start")
                    val maxAds = controller.maxController
                    // Prefer the app's current activity context when there is one
                    val activityContext = CoreController2.activityList.values.lastOrNull() ?: context
                    val loadListener = MaxLoadListener(slotCallback)
                    // Without bid ads, the load is deferred to MaxBidAdsCallback, which gets the
                    // same context, screen, detail and both listeners.
                    if (maxAds.bidAdsLoaded) {
                        maxAds.loadAd(activityContext, screen, adsDetail, trackingListener, loadListener)
                    } else {
                        SdkAdsController.Companion.getInstance().getBannerBidAds(
                            MaxBidAdsCallback(maxAds, activityContext, screen, adsDetail, trackingListener, loadListener)
                        )
                    }
                }
            }

            else -> {
                val admobRef = kotlin.jvm.internal.Ref.ObjectRef<IkmNativeAdView?>()
                val loaded = controller.admobController.getBestLoadedAd()
                admobRef.element = loaded?.let { act -> IkmNativeAdView(act, AdsName.AD_MOB) }
                // Unlike the other branches, AdMob also reloads when the wrapped view has no ad
                // object. It does nothing when no native detail was found.
                if (nativeDetail != null &&
                    (admobRef.element == null || admobRef.element?.getAdObject() == null)
                ) {
                    controller.preloadNativeAd(
                        context, screen, trackingScreen, nativeDetail,
                        BannerAdSlotCallback(admobRef, controller, null)
                    )
                }
            }
        }
        return Unit
    }
}

// Getter-style reads this loader uses on the config and the ad views.
private fun BannerAdsDto.getAdsDetails() = adsDetails
private fun AdsDetail.getAdsType() = adsType
private fun AdsDetail.getEnableAds() = enableAds
private fun AdsDetail.getAdsNetwork() = adsNetwork
private fun IkmNativeAdView.getAdObject() = adObject
