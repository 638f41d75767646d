/*
 * Receives the AppLovin MAX callbacks for one app open ad request and turns them into state
 * changes on the owning MaxOpenAdManager, listener calls and analytics events. A successful load
 * adds an entry to the owner's loadedItems and re-sorts them. A failed load clears the owner's
 * loading flag and reports the error. Closing the ad clears the showing flag and starts the next
 * load, and a display failure is passed to the owner's listeners. The constructor values are the
 * per-request names, ids and timestamps written into every event.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.OpenAdsPriorityComparator8 as MaxOpenLoadedItemComparator
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class AppOpenMaxAdListener(
    private val owner: MaxOpenAdManager,
    private val startTime: Long,
    private val maxAd: MaxAppOpenAd?,
    private val placementName: String,
    private val loadListener: AdLoadCallback2?,
    private val adName: String,
    private val adId: String,
    private val requestTime: Long,
    private val adUnitId: String
) : MaxAdListener {

    override fun onAdDisplayed(ad: MaxAd) {
    }

    /**
     * Closing the shown ad ends the show in a fixed order. The close is tracked with a zero start
     * time, the showing flag is cleared and both owner listeners hear the dismissal. Only then
     * does a fresh load start on the owner's own ad unit, so a later open has an ad ready.
     */
    override fun onAdHidden(ad: MaxAd) {
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            adName,
            ActionWithAds.SHOW_ADS,
            adId,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        owner.setShowing(false)
        owner.primaryListener?.onAdsDismiss()
        owner.showListener?.onAdsDismiss()
        owner.loadAd(owner.adUnitId, true, adName, placementName, false)
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    /**
     * The loading flag is cleared before the listener hears of the failure, so a listener that
     * loads again is not blocked by a stale flag. Two events follow: the ads action with the
     * request start time, and an ad-log event with the elapsed time since requestTime plus the MAX
     * error message and code.
     */
    override fun onAdLoadFailed(p0: String, error: MaxError) {
        owner.loading = false
        loadListener?.onLoadFinished(false)
        AdLog.logDebugIfEnabled("AppOpenMax onAdFailedToLoad ")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adName,
            ActionWithAds.LOAD_ADS,
            adId,
            startTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        val statusGson = StatusAdsResult.LOAD_FAIL.value
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to statusGson,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
    }

    override fun onAdLoaded(p0: MaxAd) {
        AdLog.logDebugIfEnabled("AppOpenMax onAdLoaded ")
        owner.loading = false
        // The entry holds the MaxAppOpenAd given to the constructor, not the callback's MaxAd. It
        // has priority 0, the load moment as its timestamp and the placement name.
        val item = OpenAdsLoadedItem(startTime, maxAd, 0, System.currentTimeMillis(), "ads_normal", placementName)
        owner.loadedItems.add(item)
        // Sorting runs only with two or more entries. Any exception from the comparator is
        // swallowed, leaving the new entry last.
        runCatching {
            val items = owner.loadedItems
            if (items.size > 1) {
                items.sortWith(MaxOpenLoadedItemComparator())
            }
        }
        loadListener?.onAdsLoaded()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adName,
            ActionWithAds.LOAD_ADS,
            adId,
            startTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        val statusGson = StatusAdsResult.LOADED.value
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to statusGson,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
    }

    /**
     * A display failure only sends the SHOWING_FAIL code to the owner's listeners. Unlike closing,
     * it neither changes the showing flag nor starts a new load.
     */
    override fun onAdDisplayFailed(p0: MaxAd, error: MaxError) {
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            adName,
            ActionWithAds.SHOW_ADS,
            adId,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        AdLog.logDebugIfEnabled("AppOpenMax onAdFailedToShowFullScreenContent $error")
        owner.getListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        owner.getSecondaryListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }
}
