/*
 * Turns the outcome of one app-open load into changes on the shared AdMobController: its loaded
 * list and its loading state. The callback keeps no state of its own beyond the values captured
 * for reporting.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

/**
 * Load callback of one AdMob app-open request by unit id (AdMobController.loadAdById): a loaded ad
 * goes into the controller's list as a normal (priority 0) ad; both outcomes clear the loading
 * flag and are reported to the listener, the result callback and tracking.
 */
class AppOpenLoadCallback2(
    private val controller: AdMobController,
    private val loadListener: AdLoadCallback2?,
    private val resultCallback: (String) -> Unit,
    private val placement: String,
    private val adName: String,
    private val loadTime: Long,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val adUnitId: String,
    private val adsFrom: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        AdLog.logDebugIfEnabled("AppOpenAdmob onAdLoaded $adUnitId")
        // finishLoading runs before any report in both outcomes, so the result callback, the
        // listener and tracking all run after it.
        controller.finishLoading()
        resultCallback("loaded")
        // The item is stored with priority 0 and stamped with the current time; the constructor's
        // loadTime and adsFrom pass through unchanged.
        controller.loadedAds.add(OpenAdsLoadedItem(loadTime, ad, 0, System.currentTimeMillis(), "ads_normal", adsFrom))
        // The list is re-sorted only when it holds two or more items. runCatching swallows a
        // comparator failure, which leaves the new item appended last, and the listener is still
        // told.
        runCatching { if (controller.loadedAds.size > 1) controller.loadedAds.sortWith(OpenAdsPriorityComparator9()) }
        loadListener?.onAdsLoaded()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN, StatusAdsResult.LOADED, placement, ActionWithAds.LOAD_ADS, adName, loadTime, scriptName.value
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        AdLog.logError("AppOpenAdmob onAdFailedToLoad $error")
        controller.finishLoading()
        // Here the listener hears before the result callback, the reverse of the success order.
        loadListener?.onLoadFinished(false)
        resultCallback("load_fail")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, placement, ActionWithAds.LOAD_ADS, adName, loadTime, scriptName.value
        )
    }
}
