/*
 * Loads one banner for a mediation custom event through the APS SDK, reporting early failures to
 * controller.listener via AdErrorDispatcher. Server parameters give an ad unit id and a price
 * point. The banner size is converted to dp and packed into a keyword bundle, and the bundle's
 * request id keys the AdRegistration cache. A cached bid is rendered through
 * controller.apsAdController. Otherwise a new ApsAdRequest is built, cached under that id and sent
 * with an ApsBannerLoadCallback.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import android.content.res.Resources
import android.os.Bundle
import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsAdFormatUtils
import com.amazon.aps.ads.ApsAdRequest
import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.AdType
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.DTBCacheData
import com.amazon.device.ads.DtbCommonUtils
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class BannerAdLoadCoroutine(
    private val controller: ApsBannerCustomEvent,
    private val metricsBuilder: ApsMetricsPerfEventModelBuilder,
    private val correlationId: String
) {
    /**
     * Returns once a fetch or request has started or a failure has been sent. The ad itself
     * arrives later through the callbacks.
     */
    suspend fun load() {
        controller.log("Begin loading banner ad.")
        // Getting server parameter information.
        val serverParameters: Bundle = controller.configuration.serverParameters
        // Both parameters are parsed on Dispatchers.Default, and the coroutine then resumes in the
        // caller's context.
        val adId: String? = withContext(Dispatchers.Default) {
            ApsCustomEventHelper.parameterUnitIdParser(serverParameters)
        }
        val pricePoint : String? = withContext(Dispatchers.Default) {
            ApsCustomEventHelper.pricePointExtractor(serverParameters)
        }

        // A null or blank id or price point stops the load with code 101 before any size or cache
        // work.
        if (adId.isNullOrBlank() || pricePoint.isNullOrBlank()) {
            AdErrorDispatcher.sendLoadFailure(101, "Ad unit id is empty", "com.google.ads.mediation.ikm_sdk.customevent", controller.listener)
            return
        }
        controller.log("Received server parameter.")
        val context = controller.configuration.context
        val adSize: AdSize = controller.configuration.adSize
        val widthInPx = adSize.getWidthInPixels(context)
        val heightInPx = adSize.getHeightInPixels(context)
        val metrics = Resources.getSystem().displayMetrics
        // Sizes are converted to dp with the system display density and rounded. For example, 840
        // x 131 px at density 2.625 gives 320 x 49.9, so 320 x 50 dp.
        val widthInDp = (widthInPx / metrics.density).roundToInt()
        val heightInDp = (heightInPx / metrics.density).roundToInt()
        // The request id, slot uuid, width, height and privacy values read from this bundle below
        // drive both the cache lookup and the new request.
        val keywords = DTBAdUtil.createAdMobBannerRequestBundle(adId, widthInDp, heightInDp)
        // The controller is created once and reused by later loads, and its FailureCallback
        // receives the pixel size.
        if (controller.apsAdController == null) {
            controller.apsAdController = ApsAdController(
                context,
                FailureCallback(controller, widthInPx, heightInPx)
            )
        }
        controller.log("Start fetching banner ad.")
        // Look for an APS ad already cached for this request id
        val requestID = keywords.getString("amazon_custom_event_request_id")

        // An entry is present, for example, after an earlier load with the same id stored its
        // request through addAdMobCache below.
        val dtbCache = AdRegistration.getAdMobCache(requestID)
        if (dtbCache != null) {
            // A failed earlier bid ends this load with code 3 instead of bidding again.
            if(dtbCache.isBidRequestFailed){
                AdErrorDispatcher.sendLoadFailure(3, "Fail to load custom banner ad in loadAd because previous bid requests failure", "com.amazon.device.ads", controller.listener)
                return
            }
            val apsAd = dtbCache.adResponse
            // Only a cached ApsAd with a controller present is handled here. Any other response
            // falls through to a fresh request.
            if(apsAd is ApsAd && apsAd!= null){
                val apsAdController = controller.apsAdController
                val listener = controller.listener
                if (apsAdController != null) {
                    val ikmPrice = pricePoint!!
                    val renderingBundle = apsAd!!.renderingBundle
                    // The cached ad is fetched only if the price point passes
                    // validateSinglePriceAdMobCustomEvent; otherwise code 3 is sent. Either way,
                    // no new request is made.
                    if(DTBAdUtil.validateSinglePriceAdMobCustomEvent(ikmPrice, renderingBundle)){
                        apsAdController!!.fetchAd(apsAd)
                        // Removing the entry stops a later load with this id from fetching the
                        // same cached ad again.
                        AdRegistration.removeAdMobCache(requestID)
                    }
                    else{
                        AdErrorDispatcher.sendLoadFailure(3, "Fail to load custom banner ad in renderAPSBannerAds", "com.amazon.device.ads", listener)
                    }
                    return
                }
            }
        }

        var originalApsAdController = controller.apsAdController
        val listener = controller.listener
        val autoRefreshRequestIds = ApsBannerCustomEvent.autoRefreshRequestIds
        // Request ad
        if (originalApsAdController != null) {
            keywords.getString("amazon_custom_event_slot_group")
            val slotUUID = keywords.getString("amazon_custom_event_slot_uuid")
            val width = keywords.getInt("amazon_custom_event_width")
            val height = keywords.getInt("amazon_custom_event_height")
            val adRequestId = keywords.getString("amazon_custom_event_request_id")
            // A missing request id gives code 3 here. A blank slot uuid or a width or height of
            // zero or less gives code 3 at the final else.
            if (DtbCommonUtils.isNullOrEmpty(keywords.getString("amazon_custom_event_request_id"))) {
                AdErrorDispatcher.sendLoadFailure(3, "Fail to load custom banner ad in loadBannerAd because no request id found", "com.amazon.device.ads", listener)
            } else if (!slotUUID.isNullOrBlank() && width > 0 && height > 0) {
                var format =
                    ApsAdFormatUtils.getAdFormat(AdType.DISPLAY, height, width)
                if (format == null) {
                    format = ApsAdFormat.BANNER
                }
                val apsAdRequest = ApsAdRequest(slotUUID, format)
                try {
                    // Privacy strings are copied as custom targets only when present and
                    // non-empty. A RuntimeException is logged as a fatal analytics event, and the
                    // request goes on.
                    if (!keywords.isEmpty) {
                        if (keywords.containsKey("aps_privacy") && !DtbCommonUtils.isNullOrEmpty(
                                keywords.getString(
                                    "aps_privacy"
                                )
                            )
                        ) {
                            apsAdRequest.putCustomTarget(
                                "aps_privacy",
                                keywords.getString("aps_privacy")!!
                            )
                        }
                        if (keywords.containsKey("us_privacy") && !DtbCommonUtils.isNullOrEmpty(
                                keywords.getString(
                                    "us_privacy"
                                )
                            )
                        ) {
                            apsAdRequest.putCustomTarget(
                                "us_privacy",
                                keywords.getString("us_privacy")!!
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
                // A request id seen before marks this load as a refresh
                if (adRequestId in autoRefreshRequestIds) {
                    apsAdRequest.setRefreshFlag(true)
                } else {
                    if (adRequestId != null) {
                        autoRefreshRequestIds.add(adRequestId)
                    }
                }
                // The pending request is cached before loadAd, so both the callback and later
                // loads under this id see the same entry.
                val adMobCache = DTBCacheData(adRequestId, apsAdRequest)
                // Cache the pending request under its id
                AdRegistration.addAdMobCache(adRequestId, adMobCache)
                apsAdRequest.loadAd(
                    ApsBannerLoadCallback(
                        adMobCache,
                        listener,
                        metricsBuilder,
                        originalApsAdController,
                        pricePoint!!,
                        adRequestId
                    )
                )
            } else {
                AdErrorDispatcher.sendLoadFailure(3, "Fail to load custom banner ad in loadBannerAd", "com.amazon.device.ads", listener)
            }
        } else {
            // Reached only when no controller is present, and reported as code 102.
            AdErrorDispatcher.sendLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", controller.listener)
        }
        return
    }
}
