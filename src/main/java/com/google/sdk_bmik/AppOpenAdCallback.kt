/*
 * Forwards the full-screen lifecycle events of a loaded app-open ad to analytics, to the
 * controller's showing flag and to two optional listeners. Each tracking call uses the same
 * placement, source tag, ad id and script name. The controller's own showAdsCallback is always
 * notified before the per-call listener. The caller-owned shownRef is set by every event except a
 * click, and isShowing goes true on showed and false on dismiss or show failure.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import listener.AdsCallback2 as AdsCallback
import com.google.sdk_bmik.AdLog as AppLogger
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics

/**
 * shownRef is owned by the caller and only ever set to true here, so the caller can check it later
 * to see whether any show-related event arrived.
 */
class AppOpenAdCallback(
    private val shownRef: Ref.BooleanRef,
    private val placement: String,
    private val sourceTag: String,
    private val adsItem: OpenAdsLoadedItem<*>,
    private val adsScriptName: AdsScriptName,
    private val showAdsListener: AdsCallback?,
    private val adsController: AdMobController
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AdsAnalytics.trackAds(ActionAdsName.OPEN, StatusAdsResult.CLICKED, placement, ActionWithAds.SHOW_ADS, sourceTag, adsItem.adsId, adsScriptName.value)
    }

    override fun onAdDismissedFullScreenContent() {
        // The flag is marked on close as well as on show, so a dismissal that follows a missed
        // showed event still counts.
        shownRef.element = true
        AdsAnalytics.trackAds(ActionAdsName.OPEN, StatusAdsResult.CLOSE, placement, ActionWithAds.SHOW_ADS, sourceTag, adsItem.adsId, adsScriptName.value)
        // The logged value is whether the per-call listener is null.
        AppLogger.log("AppOpenAdmob onAdDismissedFullScreenContent,showAdsListener", showAdsListener == null)
        // The flag is cleared before either listener runs, so code in onAdsDismiss sees the ad as
        // no longer showing.
        adsController.isShowing = false
        adsController.showAdsCallback?.onAdsDismiss()
        showAdsListener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show also sets shownRef, so the caller treats the attempt as finished rather
        // than still pending.
        shownRef.element = true
        adsController.isShowing = false
        AdsAnalytics.trackAds(ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL, placement, ActionWithAds.SHOW_ADS, sourceTag, adsItem.adsId, adsScriptName.value)
        Logger2.logDebugIfEnabled("AppOpenAdmob onAdFailedToShowFullScreenContent $adError")
        adsController.showAdsCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        showAdsListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        shownRef.element = true
        super.onAdImpression()
        AdsAnalytics.trackAds(ActionAdsName.OPEN, StatusAdsResult.IMPRESSION, placement, ActionWithAds.SHOW_ADS, sourceTag, adsItem.adsId, adsScriptName.value)
    }

    override fun onAdShowedFullScreenContent() {
        shownRef.element = true
        Logger2.logDebugIfEnabled("AppOpenAdmob onAdShowedFullScreenContent")
        adsController.isShowing = true
        // Both listeners get the loaded item's priority.
        adsController.showAdsCallback?.onAdsShowed(adsItem.priority)
        showAdsListener?.onAdsShowed(adsItem.priority)
        // Only the showed event carries the extra ads_from pair, taken from the loaded item.
        AdsAnalytics.trackAdsWithExtra(ActionAdsName.OPEN, StatusAdsResult.SHOWED, placement, ActionWithAds.SHOW_ADS, sourceTag, adsItem.adsId, adsScriptName.value, Pair("ads_from", adsItem.adsFrom))
    }
}
