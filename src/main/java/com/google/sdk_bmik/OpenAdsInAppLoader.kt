/*
 * Loads in-app open ads through AppOpenAdManager according to the details' inAppAdsMode. Normal
 * and unrecognized modes load a single ad from the Ad Manager unit id. Parallel and sequential
 * modes pass the bid list to loadBidAdsFromInApp, differing only in the script name. useCache
 * decides whether the manager's load callback is handed on, while tag and preferBid are passed
 * through unchanged.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppOpenAdManager as AdManagerController
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class OpenAdsInAppLoader(
    private val loader: AdManagerController,
    private val preferBid: Boolean,
    private val tag: String,
    private val useCache: Boolean,
) : (OpenAdsDetails?) -> Unit {

    override fun invoke(details: OpenAdsDetails?) {
        loadInAppAds(details)
    }

    fun loadInAppAds(details: OpenAdsDetails?) {
        // Null details give an empty bid list rather than a null one, so the size log and bid
        // loaders always get a list.
        val bids = details?.adsBid ?: emptyList()
        val unit = details?.adsID?.adUnitId(AdsName.AD_MANAGER.value)
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadInAppAds mode=${details?.inAppAdsMode},size=${bids.size}")
        // With useCache true, null is passed as the callback to every loader call below.
        val callback = if (!useCache) loader.getLoadCallback() else null

        // Null details make the mode null, so the else branch runs, finds a null unit and only
        // logs "empty unit".
        when (details?.inAppAdsMode) {
            OpenAdsType.NORMAL.value -> {
                // isNullOrBlank treats a whitespace-only unit id as missing, so no load is
                // attempted.
                if (!unit.isNullOrBlank()) {
                    loader.loadSingleAd(
                        unit,
                        tag,
                        callback,
                        AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                        "from_inapp",
                        {}
                    )
                } else {
                    AdLog.logDebugIfEnabled("AppOpenADMANAGER loadInAppAds empty unit")
                }
            }

            OpenAdsType.PARALLEL.value -> {
                // The bid list is passed even when empty, as these branches run no check like the
                // unit check.
                loader.loadBidAdsFromInApp(
                    tag,
                    preferBid,
                    bids,
                    callback,
                    AdsScriptName.OPEN_ADMANAGER_INAPP_BID1,
                    {}
                )
            }

            OpenAdsType.SEQUENTIALLY.value -> {
                // Identical to the parallel call except for the BID2 script name, which is the
                // only value passed that differs between the two modes.
                loader.loadBidAdsFromInApp(
                    tag,
                    preferBid,
                    bids,
                    callback,
                    AdsScriptName.OPEN_ADMANAGER_INAPP_BID2,
                    {}
                )
            }

            else -> {
                // Unknown modes behave exactly like NORMAL.
                if (!unit.isNullOrBlank()) {
                    loader.loadSingleAd(
                        unit,
                        tag,
                        callback,
                        AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                        "from_inapp",
                        {}
                    )
                } else {
                    AdLog.logDebugIfEnabled("AppOpenADMANAGER loadInAppAds empty unit")
                }
            }
        }
    }
}
