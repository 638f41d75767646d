/*
 * Loads an APS banner for an AdMob mediation request. If the shared APSCustomEvent status is not
 * yet initialized, it first tries to get an APS key from the configuration and register it. It
 * then creates a banner custom event from the configuration and AdMob callback, stores it on the
 * event and starts the load with a perf-metrics builder and a random metrics ID. A throwable from
 * that step is logged as fatal and turns the metrics result to failure. Metrics are reported
 * either way.
 */
package com.google.sdk_bmik

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.meltato.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import java.util.UUID

internal class ApsBannerLoader(
    private val adConfiguration: MediationBannerAdConfiguration,
    private val event: APSCustomEvent,
    private val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) {

    suspend fun load() {
        // The status lives on APSCustomEvent itself, so once it is set to success, later loads
        // skip this block.
        if (APSCustomEvent.status != DteInitStatus.INITIALIZED_SUCCESS) {
            // Initialization failures are ignored; the banner load goes on regardless.
            runCatching {
                val apsKey = loadBannerAd(adConfiguration)
                if (apsKey != null) {
                    // The status is marked only when a key comes back. A null key leaves it unset,
                    // so the next load tries again.
                    APSCustomEvent.status = DteInitStatus.INITIALIZED_SUCCESS
                    AdRegistration.getInstance(apsKey, adConfiguration.context)
                }
            }
        }
        AdLog.logDebugIfEnabled(ApsTagProvider.getTag() + " start loadBannerAd")
        var metricsResult: ApsMetricsResult = ApsMetricsResult.Success
        val perfMetrics = ApsMetricsPerfEventModelBuilder()
        // The same ID is passed to the load and to the final report, which ties the two together.
        val metricsId: String = UUID.randomUUID().toString()
        try {
            event.bannerLoader = ApsBannerCustomEvent(
                adConfiguration = adConfiguration,
                mediationAdLoadCallback = loadCallback
            )
            perfMetrics.withAdapterStartTime(System.currentTimeMillis())
            event.bannerLoader?.load(perfMetrics = perfMetrics, metricsId = metricsId)
        } catch (apsFatalException: Throwable) {
            metricsResult = ApsMetricsResult.Failure
            APSAnalytics.logEvent(
                APSEventSeverity.FATAL,
                APSEventType.EXCEPTION,
                "Fail to execute loadBannerAd method during runtime in APSAdMobCustomEvent class",
                apsFatalException as? Exception
            )
        }
        // This runs after both a normal load and a caught failure.
        ApsMetricsReporter.reportMetrics(apsResult = metricsResult, perfMetrics = perfMetrics, metricsId = metricsId)
    }
}
