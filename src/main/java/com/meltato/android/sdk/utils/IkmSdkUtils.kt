package com.meltato.android.sdk.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.sdk_bmik.AdsPrefs2
import com.google.sdk_bmik.CoreController2
import com.google.sdk_bmik.RemoteConfigStore
import com.meltato.android.sdk.model.dto.SDKNetworkType
import java.util.Locale

/**
 * Helpers the ad code shares: whether ads may run for this user, timing, network state, device
 * facts and the lists kept in the other-config data.
 */
object IkmSdkUtils {

    /** Ads may load and show only while the user has not bought a product that removes them. */
    @JvmStatic
    fun a(): Boolean = RemoteConfigStore.instance?.hasRemoveAdsPurchase() != true

    /** An ad may be shown now: the app is in the foreground (SDKLifecycleObserver keeps the flag). */
    @JvmStatic
    fun b(): Boolean = CoreController2.showAdsEnabled

    /** Milliseconds passed since startTime, an epoch-millis time. */
    @JvmStatic
    fun getElapsedTime(startTime: Long): Long = System.currentTimeMillis() - startTime

    /** The current epoch-millis time as text, as kept in the preferences. */
    @JvmStatic
    fun getCurrentTime(): String = System.currentTimeMillis().toString()

    /** Whether the device is online; MyApp and NetworkChangeCallback keep the flag current. */
    @JvmStatic
    fun h(): Boolean = CoreController2.isOnline

    /** NotConnect without an active connected network, otherwise TypeOther. */
    @JvmStatic
    fun getNetworkType(context: Context?): SDKNetworkType {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = runCatching {
            if (Build.VERSION.SDK_INT >= 23) {
                manager?.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                manager?.activeNetworkInfo?.isConnected == true
            }
        }.getOrDefault(false)
        return if (connected) SDKNetworkType.TypeOther else SDKNetworkType.NotConnect
    }

    /** A good network is an unmetered (wifi, ethernet) connection or a fast one (2 Mbps down). */
    @JvmStatic
    fun isGoodNetwork(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT < 23) return !manager.isActiveNetworkMetered
        val caps = runCatching { manager.getNetworkCapabilities(manager.activeNetwork) }.getOrNull()
            ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ||
            caps.linkDownstreamBandwidthKbps >= 2000
    }

    /** The ISO country code of the network, then of the SIM, then of the device locale; "" if none. */
    @JvmStatic
    fun getCountryCode(context: Context?): String {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = runCatching {
            telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
                ?: telephony?.simCountryIso?.takeIf { it.isNotBlank() }
        }.getOrNull()
        return country ?: Locale.getDefault().country.orEmpty()
    }

    /** The app's version code; NameNotFoundException when there is no context or no package info. */
    @JvmStatic
    fun g(context: Context?): Long {
        if (context == null) throw PackageManager.NameNotFoundException()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    /** The device's memory state. */
    @JvmStatic
    fun getMemoryInfo(activity: Activity): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    /**
     * The strings stored under key in the other-config data: a JSON array, or one comma-separated
     * string. Empty when the key is missing or the data does not parse.
     */
    @JvmStatic
    fun getStringList(key: String): List<String> = runCatching {
        val config = Gson().fromJson(AdsPrefs2.getOtherConfigData(), HashMap::class.java)
        when (val value = config?.get(key)) {
            is List<*> -> value.mapNotNull { it?.toString()?.trim() }
            is String -> value.split(",").map { it.trim() }
            else -> emptyList()
        }.filter { it.isNotEmpty() }
    }.getOrDefault(emptyList())
}
