/*
 * Reports a start-app timing event when run as a suspend block on a coroutine scope. It measures
 * milliseconds elapsed since startTime and gathers memory info on Dispatchers.Default. It reads
 * the last remote-config time from preferences. It then sends a START_APP_TIME event with these
 * values, the network type, a SHOW_FAIL action and whether the first ad data came from remote.
 * Failures while reading the preference or sending the event are swallowed.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SDKNetworkType
import kotlinx.coroutines.CoroutineScope
import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import android.app.Activity
import android.app.ActivityManager
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class StartAppTimeTracker(
    private val startTime: Long,
    private val activity: Activity?,
    private val adState: AdsController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = track()

    suspend fun track() {
        val ram = Ref.ObjectRef<ActivityManager.MemoryInfo?>()

        // Elapsed time is taken before the memory lookup, so the switch to Dispatchers.Default is
        // not counted.
        val adsTime = System.currentTimeMillis() - startTime

        withContext(Dispatchers.Default) {
            loadMemoryInfo(ram, activity)
        }

        // If the preference read throws, ltr keeps this initial value.
        var ltr: String? = ""
        try {
            ltr = AdsManager.getStringPref("last_time_get_remote_config_pf", "")
        } catch (e: Throwable) {
        }

        runCatching {
            // Missing memory info reports current_ram as "0", a null network type is sent as null,
            // and no Context is passed to the tracker.
            AnalyticsTracker.trackCustomizedEvent(null,
                TrackingEventName.START_APP_TIME.value,
                "ads_time" to adsTime.toString(),
                "network_type" to CoreController2.sdkNetworkType?.networkType,
                "action_ads" to StatusAdsResult.SHOW_FAIL.value,
                "current_ram" to (ram.element?.availMem ?: 0L).toString(),
                "lt_remote" to ltr,
                "first_ad_from_remote" to adState.mDataFromRemote.toString()
            )
        }

        return
    }
}

// The network type as the start-time event reports it.
private val SDKNetworkType.networkType get() = name
