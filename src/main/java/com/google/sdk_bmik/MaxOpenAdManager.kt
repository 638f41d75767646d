/*
 * Loads and shows AppLovin MAX app-open ads and keeps them in the shared open list. loadAd, and
 * loadAdIfNeeded when the id is blank, fetch open-ad settings through CoreController with a
 * MaxInAppLoader wrapper. loadMaxAd requests an ad directly after checking the context,
 * IkmSdkUtils.a(), any ready ad and the unit id, and wires an AppOpenMaxAdListener and a revenue
 * listener to the new MaxAppOpenAd. hasReadyAd decides readiness by scanning open. showAd takes
 * the highest-priority item out of the loaded list, shows it, reports it and starts the next load.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.MaxInAppLoader as WrappedOpenAdsCallback
import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import android.app.Activity
import android.content.Context
import listener.AdsCallback2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.controller.CoreController
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import java.lang.ref.WeakReference

/**
 * The context is held weakly, and loadMaxAd stops with a false result once it has been cleared.
 */
class MaxOpenAdManager(val contextRef: WeakReference<Context>) : AdsLoadedList(contextRef) {

    /**
     * Replaced on every showAd call, so only the latest caller gets the showed callback.
     */
    var showListener: AdsCallback2? = null
    fun getSecondaryListener() = showListener

    /**
     * Does no local checks; all arguments go into the wrapper passed to getOpenAds.
     */
    fun loadAd(
        adsId: String,
        showImmediately: Boolean,
        trackingScreen: String,
        adsFrom: String,
        forceLoad: Boolean
    ) {
        CoreController.getInstance().getOpenAds(
            WrappedOpenAdsCallback(
                this, adsId, showImmediately, trackingScreen, adsFrom, forceLoad
            )
        )
    }

    /**
     * placement is the tracking screen sent with the tracked action, and placementName is only
     * handed to the listener.
     */
    fun loadMaxAd(
        adsId: String,
        showImmediately: Boolean,
        placement: String,
        placementName: String,
        forceLoad: Boolean
    ) {
        // A forced load reports to no callback
        val loadListener: AdLoadCallback? = if (forceLoad) null else loadCallback

        if (contextRef.get() == null) {
            loadListener?.onLoadComplete(false)
            AdLog.logDebugIfEnabled("AppOpenMax context null")
            return
        }

        // A blank id still passes the next checks, so an already ready ad can be reported before
        // the blank id ends the call below.
        val adName: String
        if (adsId.isBlank()) {
            adName = "unknown"
        } else {
            adUnitId = adsId
            adName = AdsName.AD_MAX.value
        }
        val requestTime = System.currentTimeMillis()

        // When a() returns false nothing is loaded and the listener gets false.
        if (!IkmSdkUtils.a()) {
            AdLog.logDebugIfEnabled("AppOpenMax IsPurchase")

            loadListener?.onLoadComplete(false)
            return
        }

        // Priority is ignored here; with showImmediately true the call returns without any
        // callback.
        if (hasReadyAd(false)) {
            if (!showImmediately) {
                loadListener?.onLoadComplete(true)
            }
            return
        }

        if (adsId.isBlank()) {
            loadListener?.onLoadComplete(false)
            return
        }

        isLoading = true
        AdLog.logDebugIfEnabled("AppOpenMax Will load ad")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )

        // The weak reference is read again; if it is null now, no ad object exists and the calls
        // below are skipped.
        val context = contextRef.get()
        val open = if (context != null) {
            MaxAppOpenAd(adsId, context)
        } else null

        // The listener gets both requestTime and a fresh timestamp used as the start time, plus
        // the ad object it listens to.
        val listener = AppOpenMaxAdListener(
            this, requestTime, open, placementName,
            loadListener, placement, adName, System.currentTimeMillis(), adsId
        )
        open?.setListener(listener)

        open?.setRevenueListener { ad ->
            trackMaxRevenue(adsId, ad)
        }

        open?.loadAd()
    }

    /**
     * An item counts only if its ad is non-null and ready, it was loaded within 24 hours and, when
     * checkPriority and priorityEnabled are both true, its priority is above 0; e.g. priority 0
     * fails with checkPriority true but passes with false.
     */
    override fun hasReadyAd(checkPriority: Boolean): Boolean {
        return open.firstOrNull {
            it.loadedAd != null &&
                    (it.loadedAd as MaxAppOpenAd?)?.isReady == true &&
                    wasLoadTimeLessThanNHoursAgo(24L, it.loadedTime) &&
                    !(checkPriority && priorityEnabled && it.priority <= 0)
        } != null
    }

    fun showAd(
        activity: Activity,
        trackingScreen: String,
        n1: AdsCallback2?,
        function: (() -> Unit)?
    ) {
        showListener = n1
        val adName = AdsName.AD_MAX.value

        // Starts a fresh load and reports failure at once; function is not called.
        if (!isAdAvailable()) {
            AdLog.logDebugIfEnabled("AppOpenMax ads not Available")
            loadAd(currentAdsId(), true, trackingScreen, "in_app", false)
            n1?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        val loadedList = loadedAds()
        if (loadedList.size > 1) {
            loadedList.sortWith(compareByDescending { it.priority })
        }
        // After the sort, the first item has the highest priority.
        val firstAds = loadedAds().firstOrNull()
        if (firstAds == null || firstAds.loadedAd as MaxAppOpenAd? == null) {
            AdLog.logDebugIfEnabled("AppOpenMax ads not Available")
            loadAd(currentAdsId(), true, trackingScreen, "in_app", false)
            n1?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        function?.invoke()
        AdLog.logDebugIfEnabled("AppOpenMax Will show priority=${firstAds.priority}")
        // Removed before showing so the same ad cannot be picked again; a failed removal is
        // ignored.
        runCatching {
            loadedAds().remove(firstAds)
        }

        val ad = firstAds.loadedAd as MaxAppOpenAd?
        ad?.showAd()

        // SHOWED and IMPRESSION are both tracked right after showAd is called, with request time
        // 0, not on SDK callbacks.
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adName,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )

        AdLog.logDebugIfEnabled("AppOpenMax onAdShowedFullScreenContent")

        setShowingAd(true)

        // Both the listener from showCallback() and this call's listener are told, each with 0.
        showCallback()?.onAdsShowed(0)
        showListener?.onAdsShowed(0)

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adName,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )

        // Starts loading a replacement straight after the show.
        loadAd(currentAdsId(), true, trackingScreen, "in_app", false)
    }

    fun loadAdIfNeeded(adsId: String, showImmediately: Boolean, trackingScreen: String, adsFrom: String) =
        loadAdIfNeeded(this, adsId, showImmediately, trackingScreen, adsFrom)

    companion object {
        fun loadAdIfNeeded(
            ref: MaxOpenAdManager,
            adsId: String,
            showImmediately: Boolean,
            trackingScreen: String,
            adsFrom: String
        ) {
            // A known id skips the settings fetch and loads directly with forceLoad false; a blank
            // id goes through CoreController instead.
            if (!adsId.isBlank()) {
                ref.loadMaxAd(adsId, showImmediately, trackingScreen, adsFrom, false)
            } else {
                CoreController.getInstance().getOpenAds(
                    WrappedOpenAdsCallback(ref, "", showImmediately, trackingScreen, adsFrom, false)
                )
            }
        }

        // revenue is used as-is and labeled USD, with no micros conversion; trackPaidRevenue gets
        // adsId, the requested id, while Adjust and trackApplovinRevenue get it.adUnitId.
        private fun trackMaxRevenue(adsId: String, it: MaxAd) {
            //adjust
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(it.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(it.networkName)
            adjustAdRevenue.setAdRevenueUnit(it.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(it.placement)

            Adjust.trackAdRevenue(adjustAdRevenue)

            AnalyticsTracker.trackApplovinRevenue(
                it.adUnitId,
                it.format.label,
                it.networkName,
                it.revenue
            )

            AnalyticsTracker.trackPaidRevenue(
                AdsPlatformName.AD_MAX,
                "Applovin",
                it.revenue,
                "USD",
                adsId,
                it.networkName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }
}
