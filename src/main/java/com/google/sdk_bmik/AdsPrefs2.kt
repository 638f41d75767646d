/*
 * Reads and writes ad-related settings, mostly through the shared RemoteConfigStore, which
 * ensureStore creates lazily before each store access. The block-fill time is the exception: it
 * goes straight to the app's "KEY_APP" SharedPreferences, so it needs a Context. The in-app
 * package list is parsed from JSON and kept in iapPackageCache together with the time it was read.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.utils.`PreferUtils$getIapPackage$1$list$1`
import com.google.gson.Gson
import java.lang.reflect.Type

object AdsPrefs2 {

    @JvmStatic
    fun getCacheAdsTime(): Long {
        ensureStore()
        // Returns -1 both when the key is missing and when the store has no preferences object.
        return RemoteConfigStore.getPreferences()?.getLong("CACHE_ADS_TIME", -1) ?: -1
    }

    @JvmStatic
    fun setCacheAdsTime(value: Long) {
        ensureStore()
        RemoteConfigStore.putLong("CACHE_ADS_TIME", value)
    }

    @JvmStatic
    fun getCacheAdsDto(): String {
        ensureStore()
        return RemoteConfigStore.getString("CACHE_ADS_DTO", "")
    }

    @JvmStatic
    fun setBackupFullAdsDto(value: String) {
        ensureStore()
        RemoteConfigStore.putString("BACKUP_FULL_ADS_DTO", value)
    }

    @JvmStatic
    fun getBackupFullAdsDto(): String {
        ensureStore()
        return RemoteConfigStore.getString("BACKUP_FULL_ADS_DTO", "")
    }

    @JvmStatic
    fun setFirstAdsType(value: String) {
        ensureStore()
        RemoteConfigStore.putString("FIRST_ADS_TYPE", value)
    }

    @JvmStatic
    fun getFirstAdsType(): String {
        ensureStore()
        // Defaults to "open" when nothing has been stored.
        return RemoteConfigStore.getString("FIRST_ADS_TYPE", "open")
    }

    @JvmStatic
    fun setFirstAdsDisabled(value: Boolean) {
        ensureStore()
        RemoteConfigStore.putBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", value)
    }

    /**
     * Holds the read time in milliseconds and the parsed list. It starts at time 0 with an empty
     * list and is replaced as a new Pair, not changed in place, on each fresh read.
     */
    @JvmField
    var iapPackageCache: Pair<Long, ArrayList<Any>> =
        Pair(0L, arrayListOf())

    /**
     * Gives the list type that is passed to Gson's fromJson below.
     */
    private fun iapPackageListType(): Type {
        return `PreferUtils$getIapPackage$1$list$1`().type
    }

    @JvmStatic
    fun getIapPackageList(): ArrayList<Any> {
        if (System.currentTimeMillis() - iapPackageCache.first > 20000L
            && iapPackageCache.second.isNotEmpty()
        ) {
            return iapPackageCache.second
        } else {
            var list = arrayListOf<Any>()
            // Any exception from the store or from Gson is swallowed. The list is then left empty,
            // and that empty list is still cached with the current time.
            runCatching {
                ensureStore()
                val listJson = RemoteConfigStore.getString("sdk_iap_package", "")
                if (listJson.isNullOrEmpty()) {
                    iapPackageCache = Pair(System.currentTimeMillis(), arrayListOf())
                    // Because runCatching is inline, this return leaves getIapPackageList itself,
                    // so the cache write after the block is skipped. The line above has already
                    // recorded the empty result.
                    return arrayListOf()
                } else {
                    val listType = iapPackageListType()
                    list = Gson()
                        .fromJson<ArrayList<Any>>(
                            listJson,
                            listType
                        )
                }
            }
            iapPackageCache = Pair(System.currentTimeMillis(), list)
            return list
        }
    }

    @JvmStatic
    fun setBlockTimeFillAds(context: Context, value: Long) {
        // Bypasses RemoteConfigStore and uses the app's "KEY_APP" preferences; apply writes to
        // disk asynchronously.
        val preference = context.getSharedPreferences("KEY_APP", Context.MODE_PRIVATE).edit()
        preference.putLong("BLOCK_TIME_FILL_ADS", value)
        preference.apply()
    }

    @JvmStatic
    fun getBlockTimeFillAds(context: Context): Long {
        // Falls back to 100 when nothing is stored.
        return context.getSharedPreferences("KEY_APP", Context.MODE_PRIVATE)?.getLong("BLOCK_TIME_FILL_ADS", 100L
        ) ?: 100L
    }

    @JvmStatic
    fun setBooleanPref(key: String, value: Boolean) {
        ensureStore()
        RemoteConfigStore.putBoolean(key, value)
    }

    @JvmStatic
    fun getBooleanPref(key: String): Boolean {
        ensureStore()
        return RemoteConfigStore.getBoolean(key, false)
    }

    @JvmStatic
    fun setStringPref(key: String, value: String) {
        ensureStore()
        RemoteConfigStore.putString(key, value)
    }

    @JvmStatic
    fun getStringPref(key: String, defaultString: String): String {
        ensureStore()
        return RemoteConfigStore.getString(key, defaultString)
    }

    @JvmStatic
    fun getRemoteVersion(): String {
        // Uses the same store and key space as getStringPref, so setStringPref with
        // "remote_version" changes this value.
        return getStringPref("remote_version", "")
    }

    // ==================== OTHER CONFIG DATA ======================
    private const val KEY_OTHER_CONFIG_DATA = "KEY_OTHER_CONFIG_DATA"

    @JvmStatic
    fun setOtherConfigData(value: String) {
        ensureStore()
        RemoteConfigStore.putString(KEY_OTHER_CONFIG_DATA, value)
    }

    @JvmStatic
    fun getOtherConfigData(): String {
        ensureStore()
        return RemoteConfigStore.getString(KEY_OTHER_CONFIG_DATA, "")
    }

    // Creates the shared store instance on first use
    private fun ensureStore() {
        if (RemoteConfigStore.instance == null) {
            RemoteConfigStore.instance = RemoteConfigStore()
        }
    }
}
