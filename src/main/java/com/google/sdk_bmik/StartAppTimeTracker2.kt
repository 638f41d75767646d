/*
 * Sends a start-app-time tracking event. It carries the time since startup, the network type, the
 * ad priority and format, the available memory, the last remote-config time pref and the manager's
 * remote-data flag. Memory info is read on the Default dispatcher into a Ref holder that stays
 * null without an activity. Errors while reading the pref or sending the event are swallowed, so
 * those steps never throw out of the function.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as NetworkStateHolder
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.controller.CoreController

import android.app.Activity
import android.app.ActivityManager
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

suspend fun trackStartAppTime(
    startTimeTrackingStartup: Long,
    activity: Activity?,
    priority: Int,
    adFormat: String,
    adsManager: CoreController
) {
    // Taken before the dispatcher switch, so time spent reading memory is not counted. For
    // example, a start of 1000 and a current time of 4500 report 3500.
    val timeTrack = System.currentTimeMillis() - startTimeTrackingStartup
    val memoryInfo = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
    withContext(Dispatchers.Default) {
        loadMemoryInfo(memoryInfo, activity)
    }
    // Stays empty if reading the pref throws.
    var ltRemote = ""
    try {
        ltRemote = AdsPrefs2.getStringPref("last_time_get_remote_config_pf", "")
    } catch (e: Throwable) {
        // failures are ignored
    }
    try {
        AnalyticsTracker.trackCustomizedEvent(null,
            TrackingEventName.START_APP_TIME.value,
            Pair("ads_time", timeTrack.toString()),
            Pair("network_type", NetworkStateHolder.networkType?.networkType),
            Pair("ads_priority", priority.toString()),
            Pair("action_ads", StatusAdsResult.SHOWED.value),
            Pair("format_ad", adFormat),
            Pair("current_ram", (memoryInfo.element?.availMem ?: 0).toString()),
            Pair("lt_remote", ltRemote),
            Pair(
                "first_ad_from_remote",
                adsManager.mDataFromRemote.toString()
            )
        )
    } catch (e: Throwable) {
        // failures are ignored
    }
}

/** Reads the device memory info into [ram]; it stays null without an activity. */
internal fun loadMemoryInfo(ram: Ref.ObjectRef<ActivityManager.MemoryInfo?>, activity: Activity?) {
    ram.element = activity?.let { IkmSdkUtils.getMemoryInfo(it) }
}

// The network type as the start-time event reports it.
private val SDKNetworkType.networkType get() = name
