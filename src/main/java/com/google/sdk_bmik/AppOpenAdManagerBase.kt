package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import java.lang.ref.WeakReference
import listener.AdsCallback2

/**
 * Base of the Ad Manager open-ad manager: the loaded open ads, the loading flags, the bid
 * preference and the age check of a loaded ad.
 */
abstract class AppOpenAdManagerBase(val weakContext: WeakReference<out Context?>) {

    val adsList = ArrayList<OpenAdsLoadedItem<*>>()
    val loadedAds: ArrayList<OpenAdsLoadedItem<*>> get() = adsList
    val isLoaded: Boolean get() = adsList.any { it.loadedAd != null }

    /** Set while a first, sequential or parallel load runs. */
    var loadingFlag = false

    /** Set while the default ad loads. */
    var defaultLoading = false
    fun isLoading() = defaultLoading

    /** When set, an entry of priority 0 or below does not count as a ready head ad. */
    var preferBid = false
    fun setFirstLoading(bid: Boolean) { preferBid = bid }

    var defaultLoadCallback: AdLoadCallback2? = null
    fun getAdsCallback() = defaultLoadCallback

    abstract fun hasAvailableAd(isHead: Boolean): Boolean
    fun isReady(isHead: Boolean) = hasAvailableAd(isHead)

    /** True while the ad loaded at [loadedTime] is younger than [hours] hours. */
    fun isWithinTime(hours: Long, loadedTime: Long) =
        System.currentTimeMillis() - loadedTime < hours * 3_600_000L

    // Other names the load and show callbacks use for the list, the flags and the show listener.
    val adsLoaded: ArrayList<OpenAdsLoadedItem<*>> get() = adsList
    val loadedList: ArrayList<OpenAdsLoadedItem<*>> get() = adsList
    val loadedItems: ArrayList<OpenAdsLoadedItem<*>> get() = adsList
    val open: ArrayList<OpenAdsLoadedItem<*>> get() = adsList
    var loading: Boolean
        get() = loadingFlag
        set(value) { loadingFlag = value }
    @JvmName("setDefaultLoadingFlag")
    fun setLoading(loading: Boolean) { defaultLoading = loading }
    fun clearLoading() { defaultLoading = false }

    /** Set while an open ad is on screen; [adsCallback] hears of each show. */
    var isShowing = false
    fun resetNormalLoading() { isShowing = false }
    var adsCallback: AdsCallback2? = null

    /** Drops the loaded ads and clears the flags. */
    open fun release() {
        adsList.clear()
        loadingFlag = false
        defaultLoading = false
    }
}
