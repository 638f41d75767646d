/*
 * Called with an optional replacement ad detail. It takes the ad network from the shared
 * currentAds reference and makes sure the NativeAdController holds one loaded native ad from that
 * network. For Ad Manager and AdMob it looks for the best loaded ad and starts a preload if none
 * exists. For MAX it looks for the first loaded ad and otherwise loads one, fetching bid ads first
 * when the MAX preloader has none. currentAds is a Ref, so a replacement written here is seen by
 * every holder of that Ref.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import app.controller.CoreController as AdsConfigHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import adlistener.AdListener2

public final class NativeAdLoader2(
    val currentAds: Ref.ObjectRef<AdsDetail>,
    val adsController: NativeAdsController,
    val activity: Context
) : Lambda<Unit>(1), (AdsDetail?) -> Unit {
    val screen: String = "ik_native_ct_op"
    val trackingScreen: String = "ik_native_ct_op"
    val callback: AdListener2? = null

    override fun invoke(adsDetail: AdsDetail?) {
        // A new detail replaces the shared one only when le.k_2.c2 returns false for its ad unit
        // id on its own network. A null argument keeps the current detail.
        if (adsDetail != null && !le.k_2.c2(adsDetail.adUnitId(adsDetail.adsNetwork))) {
            currentAds.element = adsDetail
        }
        val adsDetail2 = currentAds.element
        val adManager = AdsName.AD_MANAGER
        // Networks are matched against each AdsName's value. A network that is neither Ad Manager
        // nor MAX falls to the AdMob branch.
        if (adsDetail2?.adsNetwork == adManager.value) {
            val data = adsController.gamController.getBestLoadedAd()
            // The view wrapper is built only to test whether a loaded ad exists and is not kept.
            val nativeAdView = if (data != null) IkmNativeAdView(data, adManager) else null
            if (nativeAdView == null) {
                adsController.preloadNativeGam(activity, screen, trackingScreen, currentAds.element, GamPreloadListener(callback))
            } else {
                callback?.onAdsLoaded()
            }
        } else {
            val adMax = AdsName.AD_MAX
            if (currentAds.element.adsNetwork == adMax.value) {
                val data2 = adsController.maxController.findFirstLoadedAd()
                val nativeAdView2 = if (data2 == null) null else IkmNativeAdView(data2, adMax)
                // Unlike the Ad Manager branch, a wrapper whose adObject is null also counts as
                // "no ad", so a load starts.
                if (nativeAdView2?.adObject == null) {
                    val currentDetail = currentAds.element
                    val preloadListener = MaxPreloadListener(callback)
                    // Tracking tags this load for trackingScreen as a native ad on MAX under the
                    // NATIVE_CUSTOM_AD_MAX_NORMAL script.
                    val trackingInfo = AdTrackingInfo(trackingScreen, ActionAdsName.NATIVE, adMax.value, AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL)
                    val trackingListener = AdTrackingListener(trackingInfo)
                    AdLog.log("NativeAdsController_ preloadAd start")
                    val maxPreloader = adsController.maxController
                    // Prefer the application context when it is available
                    var loadContext = activity
                    val appContext = MyApp.getAppContext()
                    if (appContext != null) {
                        loadContext = appContext
                    }
                    val preloadCallback = MaxPreloadCallback(preloadListener)
                    // When the MAX preloader already has bid ads, loadAd runs at once. Otherwise
                    // getBannerBidAds is called with a MaxBidAdsCallback. That callback holds the
                    // same preloader, context, screen, detail, tracking listener and preload
                    // callback that loadAd would receive.
                    if (maxPreloader.bidAdsLoaded) {
                        maxPreloader.loadAd(loadContext, screen, currentDetail, trackingListener, preloadCallback)
                    } else {
                        AdsConfigHolder.getInstance().getBannerBidAds(MaxBidAdsCallback(maxPreloader, loadContext, screen, currentDetail, trackingListener, preloadCallback))
                    }
                } else {
                    callback?.onAdsLoaded()
                }
            } else {
                // AdMob branch: preloadNativeAd is called with a PreloadAdListener when no loaded
                // ad with a non-null adObject exists.
                val data3 = adsController.admobController.getBestLoadedAd()
                val nativeAdView3 = if (data3 == null) null else IkmNativeAdView(data3, AdsName.AD_MOB)
                if (nativeAdView3?.adObject == null) {
                    adsController.preloadNativeAd(activity, screen, trackingScreen, currentAds.element, PreloadAdListener(callback))
                } else {
                    callback?.onAdsLoaded()
                }
            }
        }
    }
}
