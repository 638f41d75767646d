/*
 * Chooses how to load in-app open ads from OpenAdsDetails.inAppAdsMode. NORMAL mode, and any mode
 * matching none of the listed ones, loads one AD_MOB unit by id. PARALLEL and SEQUENTIALLY both
 * pass the bid list to loadBidAdsFromInapp, differing only in script name and string callback.
 * With withFallback true, a null callback is passed; otherwise the loader's own adLoadCallback is
 * passed.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.StringIgnoreFunction as FallbackStringCallback
import com.google.sdk_bmik.AdMobController as AdmobAppOpenManager
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class OpenAdsInAppLoader2(
    private val loader: AdmobAppOpenManager,
    private val useBidding: Boolean,
    private val screenName: String,
    private val withFallback: Boolean
) : (OpenAdsDetails?) -> Unit {
    /**
     * Invoking the loader just delegates to loadInAppAds.
     */
    override fun invoke(p1: OpenAdsDetails?) {
        loadInAppAds(p1)
    }

    fun loadInAppAds(openAdsDetails: OpenAdsDetails?) {
        // Null details give an empty bid list and a null id; the mode is then null and falls into
        // the else branch.
        val adsBid = openAdsDetails?.adsBid ?: listOf()
        val adId = openAdsDetails?.adsID?.adUnitId(AdsName.AD_MOB.value)

        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadInAppAds" +
                    " mode=" +
                    openAdsDetails?.inAppAdsMode +
                    ",size=" +
                    adsBid.size
        )
        val inAppAdsMode = openAdsDetails?.inAppAdsMode
        // Modes are matched by comparing the string with each OpenAdsType value.
        when {
            inAppAdsMode == OpenAdsType.NORMAL.value -> {
                // A blank id is logged and nothing is loaded.
                if (adId.isNullOrBlank()) {
                    AdLog.logDebugIfEnabled("AppOpenAdmob loadInAppAds" + " empty unit")
                    return
                }
                loader.loadAdById(
                    adId,
                    screenName,
                    if (withFallback) null else loader.adLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp",
                    LogStringCallback,
                )
            }

            // PARALLEL mode uses script OPEN_ADMOB_INAPP_BID1 and StringConsumer.
            inAppAdsMode == OpenAdsType.PARALLEL.value -> {
                AdmobAppOpenManager.loadBidAdsFromInapp(
                    loader,
                    screenName,
                    useBidding,
                    adsBid,
                    if (withFallback) null else loader.adLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID1,
                    StringConsumer
                )
            }

            // SEQUENTIALLY mode uses script OPEN_ADMOB_INAPP_BID2 and NoOpStringCallback.
            inAppAdsMode == OpenAdsType.SEQUENTIALLY.value -> {
                AdmobAppOpenManager.loadBidAdsFromInapp(
                    loader,
                    screenName,
                    useBidding,
                    adsBid,
                    if (withFallback) null else loader.adLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID2,
                    NoOpStringCallback,
                )
            }

            else -> {
                // For unmatched modes, the load is the same as NORMAL except that the last
                // argument is FallbackStringCallback instead of LogStringCallback.
                if (adId.isNullOrBlank()) {
                    AdLog.logDebugIfEnabled("AppOpenAdmob loadInAppAds" + " empty unit")
                    return
                }
                loader.loadAdById(
                    adId,
                    screenName,
                    if (withFallback) null else loader.adLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp",
                    FallbackStringCallback,
                )
            }
        }
    }
}
