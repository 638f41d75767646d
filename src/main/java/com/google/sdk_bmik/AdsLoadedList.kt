package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import listener.AdsCallback2
import java.lang.ref.WeakReference

/**
 * Base of the AdMob and MAX open-ad managers: the loaded open ads, the loading flags, the bid mode
 * and the age check of a loaded ad. The list and the flags are read under the several names the
 * managers and their callbacks use.
 */
abstract class AdsLoadedList(val weakContext: WeakReference<out Context?>) {

    val loadedAds = ArrayList<OpenAdsLoadedItem<*>>()
    val open: ArrayList<OpenAdsLoadedItem<*>> get() = loadedAds
    val items: ArrayList<OpenAdsLoadedItem<*>> get() = loadedAds
    fun listAds() = loadedAds
    fun loadedAds() = loadedAds
    val loadAds: ArrayList<OpenAdsLoadedItem<*>> get() = loadedAds
    val loadedItems: ArrayList<OpenAdsLoadedItem<*>> get() = loadedAds

    /** Set while a load of the bid or first ads runs. */
    var isLoadingAds = false
    var isLoading: Boolean
        get() = isLoadingAds
        set(value) { isLoadingAds = value }
    var loading: Boolean
        @JvmName("getLoadingValue") get() = isLoadingAds
        @JvmName("setLoadingValue")
        set(value) { isLoadingAds = value }
    fun finishLoading() { isLoadingAds = false }
    fun onLoadFinished() { isLoadingAds = false }

    private var loadingDefaultAds = false
    fun isLoadingDefaultAds() = loadingDefaultAds
    fun setLoadingDefaultAds(loading: Boolean) { loadingDefaultAds = loading }

    /** In bid mode an entry of priority 0 or below does not count as a ready ad. */
    var bidEnabled = false
    val priorityEnabled: Boolean get() = bidEnabled
    fun updateBidMode(enabled: Boolean) { bidEnabled = enabled }

    var adUnitId: String = ""
    fun currentAdsId() = adUnitId

    var adsListener: AdLoadCallback2? = null
    val loadCallback: AdLoadCallback2? get() = adsListener
    val adLoadCallback: AdLoadCallback2? get() = adsListener
    fun getAdsCallback() = adsListener

    var showAdsCallback: AdsCallback2? = null
    fun showCallback() = showAdsCallback
    var isShowing = false
    fun setShowingAd(showing: Boolean) { isShowing = showing }
    @JvmName("setShowingFlag")
    fun setShowing(showing: Boolean) { isShowing = showing }
    val primaryListener: AdsCallback2? get() = showAdsCallback
    fun getListener() = showAdsCallback

    val isLoaded: Boolean get() = loadedAds.any { it.loadedAd != null }

    // Each manager overrides one of the two; each falls back on the other.
    open fun hasValidAd(isBid: Boolean): Boolean = hasReadyAd(isBid)
    open fun hasReadyAd(checkPriority: Boolean): Boolean = hasValidAd(checkPriority)
    fun isAdAvailable() = hasReadyAd(false)

    /** True while the ad loaded at [loadedTime] is younger than [hours] hours. */
    fun isNotExpired(hours: Long, loadedTime: Long) =
        System.currentTimeMillis() - loadedTime < hours * 3_600_000L
    fun wasLoadTimeLessThanNHoursAgo(hours: Long, loadedTime: Long) = isNotExpired(hours, loadedTime)

    /** Drops the loaded ads and clears the flags. */
    open fun release() {
        loadedAds.clear()
        isLoadingAds = false
        loadingDefaultAds = false
    }

    companion object {
        fun hasAvailableAds(list: AdsLoadedList) = list.hasValidAd(false)
    }
}
