/*
 * Loads an interstitial through the APS SDK for a mediation custom event. It parses an ad unit id
 * and a price point from the server parameters on the Default dispatcher. It then either renders a
 * bid already cached under the request id, or sends a new APS request and hands the result to
 * ApsLoadCallback. Every early exit reports a failure with a code and domain to the mediation
 * listener and returns. The controller is created only when the loader's adController is null, so
 * later loads reuse it.
 */
package com.google.sdk_bmik

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsAdRequest
import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.DTBCacheData
import com.amazon.device.ads.DtbCommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InterstitialLoader.loadInterstitialAd(
    metricsBuilder: ApsMetricsPerfEventModelBuilder,
    correlationId: String
) {
    com.google.sdk_bmik.InterstitialLoader.logDebug("Begin loading interstitial ad.")
    val serverParameters = mediationAdConfiguration.serverParameters
    val parameterUnitId = withContext(Dispatchers.Default) {
        ParameterUnitIdParser(serverParameters).parse()
    }
    val appLovinMaxRevenue = withContext(Dispatchers.Default) {
        PricePointExtractor(serverParameters).parse()
    }

    // Both values are required; if either is null or blank, the load stops with code 101 before
    // any APS work.
    if (parameterUnitId.isNullOrBlank() || appLovinMaxRevenue.isNullOrBlank()) {
        AdErrorDispatcher.sendLoadFailure(
            101,
            "Ad unit id is empty",
            "com.google.ads.mediation.ikm_sdk.customevent",
            listener
        )
        return
    }

    val mediationAdRequestBundle = DTBAdUtil.createAdMobInterstitialRequestBundle(parameterUnitId)
    val applicationContext = mediationAdConfiguration.context
    com.google.sdk_bmik.InterstitialLoader.logDebug("start fetching interstitial ad.")
    if (adController == null) {
        adController = ApsAdController(applicationContext, ApsInterstitialListener(this))
    }

    val requestId = mediationAdRequestBundle.getString(
        "amazon_custom_event_request_id"
    )
    // A cache entry is added under this request id further down when a fresh request is sent, so
    // finding one means an earlier load already requested a bid.
    val cache = AdRegistration.getAdMobCache(requestId)
    if (cache != null) {
        // A recorded bid failure ends the load with code 3 and leaves the cache entry in place.
        val isBidRequestFailed = cache.isBidRequestFailed
        if (isBidRequestFailed) {
            AdErrorDispatcher.sendLoadFailure(
                3,
                "Fail to load custom interstitial ad in loadAd because previous bid requests failure",
                "com.amazon.device.ads",
                listener
            )
            return
        }
        val apsAd = cache.adResponse as? ApsAd
        val local_apsAdController = adController
        // If the cached response is not an ApsAd, or there is no controller, execution falls
        // through to a fresh request below.
        if (apsAd != null && local_apsAdController != null) {
            val local_listener = listener
            // The cached ad is fetched only when its rendering bundle passes the single-price
            // check against the parsed price point. The entry is removed only on that path, so a
            // rejected entry stays cached.
            val validateSinglePriceAdMobCustomEvent = DTBAdUtil.validateSinglePriceAdMobCustomEvent(
                appLovinMaxRevenue,
                apsAd.renderingBundle
            )
            if (validateSinglePriceAdMobCustomEvent) {
                local_apsAdController.fetchAd(apsAd)
                AdRegistration.removeAdMobCache(requestId)
            } else {
                AdErrorDispatcher.sendLoadFailure(
                    3,
                    "Fail to load custom interstitial ad in renderAPSInterstitialAds method",
                    "com.amazon.device.ads",
                    local_listener
                )
            }
            return
        }
    }

    // This point is reached when there is no cache entry, or when the entry held no usable ApsAd.
    val local_apsAdController = adController
    if (local_apsAdController != null) {
        val local_listener = listener
        val slotId = mediationAdRequestBundle.getString("amazon_custom_event_slot_uuid")
        val requestId = mediationAdRequestBundle.getString(
            "amazon_custom_event_request_id"
        )
        // A null or empty request id ends the load, because that id keys the cache entry created
        // below.
        if (DtbCommonUtils.isNullOrEmpty(
                mediationAdRequestBundle.getString(
                    "amazon_custom_event_request_id"
                )
            )
        ) {
            AdErrorDispatcher.sendLoadFailure(
                3,
                "Fail to load custom banner ad in loadInterstitialAd because previous bid requests failure",
                "com.amazon.device.ads",
                local_listener
            )
            return
        }
        if (slotId.isNullOrBlank()) {
            AdErrorDispatcher.sendLoadFailure(
                3,
                "Fail to load custom interstitial ad in loadInterstitialAd",
                "com.amazon.device.ads",
                local_listener
            )
            return
        }
        val adSize = ApsAdFormat.INTERSTITIAL
        val apsAdRequest = ApsAdRequest(slotId, adSize)
        // Privacy strings are copied into the request as custom targets only when they are present
        // and non-empty. A RuntimeException while reading them is logged as a fatal APS event, and
        // the request still proceeds without them.
        try {
            if (!mediationAdRequestBundle.isEmpty) {
                if (mediationAdRequestBundle.containsKey("aps_privacy") && !DtbCommonUtils.isNullOrEmpty(
                        mediationAdRequestBundle.getString("aps_privacy")
                    )
                ) {
                    apsAdRequest.putCustomTarget(
                        "aps_privacy",
                        mediationAdRequestBundle.getString("aps_privacy")!!
                    )
                }
                if (mediationAdRequestBundle.containsKey("us_privacy") && !DtbCommonUtils.isNullOrEmpty(
                        mediationAdRequestBundle.getString("us_privacy")
                    )
                ) {
                    apsAdRequest.putCustomTarget(
                        "us_privacy",
                        mediationAdRequestBundle.getString("us_privacy")!!
                    )
                }
            }
        } catch (e: RuntimeException) {
            APSAnalytics.logEvent(
                APSEventSeverity.FATAL,
                APSEventType.EXCEPTION,
                "Failed to get CCPA consent from customEventExtras",
                e
            )
        }
        apsAdRequest.setCorrelationId(correlationId)
        val dtbCacheData = DTBCacheData(requestId, apsAdRequest)
        // The entry is registered before loading, so a later call with the same request id takes
        // the cached path above.
        AdRegistration.addAdMobCache(requestId, dtbCacheData)
        apsAdRequest.loadAd(
            ApsLoadCallback(
                dtbCacheData,
                local_listener,
                metricsBuilder,
                local_apsAdController,
                appLovinMaxRevenue,
                requestId
            )
        )
    } else {
        // Code 102 is reported when no controller is available at this point.
        AdErrorDispatcher.sendLoadFailure(
            102,
            "No ads to show",
            "com.google.ads.mediation.ikm_sdk.customevent",
            listener
        )
    }
}
