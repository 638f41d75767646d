/*
 * Reacts to the Mobile Ads full-screen events of one app open ad, and reports each event to
 * analytics with the same unit, screen, ad id and script name. Show, impression, dismiss and
 * failure also set a flag that is shared by reference with whoever holds the same Ref. Dismiss and
 * show failure reset the manager's loading state and then notify the manager's callback before the
 * per-show listener. A successful show marks the manager as showing and passes the ad's priority
 * to both.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import listener.AdsCallback2 as ShowAdsListener
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger

class AppOpenAdsCallback(
    // set to true by the show, impression, dismiss and failure callbacks
    private val shownFlag: Ref.BooleanRef,
    private val adUnitId: String,
    private val screenName: String,
    private val adsItem: OpenAdsLoadedItem<*>,
    private val adsName: AdsScriptName,
    private val adsListener: ShowAdsListener?,
    private val appOpenManager: AppOpenAdManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        // Click is the only event here that leaves the shown flag untouched.
        super.onAdClicked()
        AnalyticsTracker.trackAdsAction(
            actionName = ActionAdsName.OPEN,
            statusAds = StatusAdsResult.CLICKED,
            adUnitId = adUnitId,
            typeAds = ActionWithAds.SHOW_ADS,
            screenName = screenName,
            adsId = adsItem.adsId,
            fromScript = adsName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        shownFlag.element = true
        AnalyticsTracker.trackAdsAction(
            actionName = ActionAdsName.OPEN,
            statusAds = StatusAdsResult.CLOSE,
            adUnitId = adUnitId,
            typeAds = ActionWithAds.SHOW_ADS,
            screenName = screenName,
            adsId = adsItem.adsId,
            fromScript = adsName.value
        )
        // The logged condition is true when no per-show listener was given, in which case only the
        // manager's callback hears the dismiss.
        AppLogger.logCondition("AppOpenADMANAGER onAdDismissedFullScreenContent,showAdsListener", adsListener == null)
        // The manager is reset before either callback runs, so code inside onAdsDismiss already
        // sees it reset.
        appOpenManager.resetNormalLoading()
        appOpenManager.adsCallback?.onAdsDismiss()
        adsListener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        shownFlag.element = true
        appOpenManager.resetNormalLoading()
        AnalyticsTracker.trackAdsAction(
            actionName = ActionAdsName.OPEN,
            statusAds = StatusAdsResult.SHOW_FAIL,
            adUnitId = adUnitId,
            typeAds = ActionWithAds.SHOW_ADS,
            screenName = screenName,
            adsId = adsItem.adsId,
            fromScript = adsName.value
        )
        AdLog.logDebugIfEnabled("AppOpenADMANAGER onAdFailedToShowFullScreenContent $adError")
        // The specific AdError is only logged; both callbacks receive the same fixed SHOWING_FAIL
        // code.
        appOpenManager.adsCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        adsListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        shownFlag.element = true
        super.onAdImpression()
        AnalyticsTracker.trackAdsAction(
            actionName = ActionAdsName.OPEN,
            statusAds = StatusAdsResult.IMPRESSION,
            adUnitId = adUnitId,
            typeAds = ActionWithAds.SHOW_ADS,
            screenName = screenName,
            adsId = adsItem.adsId,
            fromScript = adsName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        shownFlag.element = true
        AdLog.logDebugIfEnabled("AppOpenADMANAGER onAdShowedFullScreenContent")
        // isShowing is set before the callbacks run, so they already see the ad as showing.
        appOpenManager.isShowing = true
        appOpenManager.adsCallback?.onAdsShowed(adsItem.priority)
        adsListener?.onAdsShowed(adsItem.priority)
        // Only this event uses the extra-parameter form, which adds the ad's origin under
        // "ads_from".
        AnalyticsTracker.trackAdsActionWithExtra(
            actionName = ActionAdsName.OPEN,
            statusAds = StatusAdsResult.SHOWED,
            adUnitId = adUnitId,
            typeAds = ActionWithAds.SHOW_ADS,
            screenName = screenName,
            adsId = adsItem.adsId,
            fromScript = adsName.value,
            "ads_from" to adsItem.adsFrom
        )
    }
}
