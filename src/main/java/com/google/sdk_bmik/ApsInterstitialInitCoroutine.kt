/*
 * Loads an APS-backed interstitial for an AdMob mediation request in two phases. If
 * APSCustomEvent.status is not yet INITIALIZED_SUCCESS, it resolves an app key on the Default
 * dispatcher with ParseAppKey. When a key is found, it registers AdRegistration with it and sets
 * the ad network to ADMOB, and any failure there is swallowed. It then stores a new
 * InterstitialLoader on the event and launches InterstitialLoadCoroutine on a fresh
 * Main-dispatcher scope. A perf-metrics builder records start and end times with a correlation id
 * and reports success, or failure on a RuntimeException, through ApsMetrics.adapterEvent.
 */
package com.google.sdk_bmik

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.ApsMetrics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.meltato.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ApsInterstitialInitCoroutine(
    scope: kotlinx.coroutines.CoroutineScope,
    event: APSCustomEvent,
    configuration: MediationInterstitialAdConfiguration,
    callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
) {
    if (APSCustomEvent.status != DteInitStatus.INITIALIZED_SUCCESS) {
        runCatching {
            val key = withContext(Dispatchers.Default) {
                ParseAppKey(this, configuration)
            }
            if (key != null) {
                // Set only when a key was parsed, so a null key leaves the status unchanged and
                // the next request tries initialization again.
                APSCustomEvent.status = DteInitStatus.INITIALIZED_SUCCESS
                AdRegistration.getInstance(key, configuration.context)
                AdRegistration.setAdNetworkInfo(
                    DTBAdNetworkInfo(
                        DTBAdNetwork.ADMOB
                    )
                )
            }
        }
    }
    var apsMetricsResult: ApsMetricsResult? = ApsMetricsResult.Success
    val apsMetricsPerfEventModelBuilder = ApsMetricsPerfEventModelBuilder()
    var correlationId = UUID.randomUUID().toString()
    try {
        apsMetricsPerfEventModelBuilder.withAdapterStartTime(System.currentTimeMillis())
        correlationId = UUID.randomUUID().toString()
        event.interstitialLoader = InterstitialLoader(configuration, callback)
        val apsAdMobInterstitialLoader = event.interstitialLoader
        if (apsAdMobInterstitialLoader != null) {
            // The launch is not awaited, so this function returns and reports metrics before the
            // load completes, and the end time covers setup only.
            CoroutineScope(Dispatchers.Main).launch {
                InterstitialLoadCoroutine(
                    apsAdMobInterstitialLoader,
                    apsMetricsPerfEventModelBuilder,
                    correlationId
                )
            }
        }
    } catch (exception: RuntimeException) {
        // Only a RuntimeException thrown while creating or launching the loader is reported as a
        // failure.
        apsMetricsResult = ApsMetricsResult.Failure
        APSAnalytics.logEvent(
            APSEventSeverity.FATAL,
            APSEventType.EXCEPTION,
            "Fail to execute loadInterstitialAd method during runtime in APSAdMobCustomEvent class",
            exception,
        )
    }
    apsMetricsResult?.let {
        apsMetricsPerfEventModelBuilder.withAdapterEndTime(
            it,
            System.currentTimeMillis(),
        )
        apsMetricsPerfEventModelBuilder.withCorrelationId(correlationId)
        ApsMetrics.Companion.adapterEvent(
            null,
            apsMetricsPerfEventModelBuilder,
        )
    }
}
