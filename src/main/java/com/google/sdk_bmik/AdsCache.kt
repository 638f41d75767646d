package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OtAdFDto
import kotlinx.coroutines.Job

/**
 * Process-wide cache of the "other ad" formats read from the SDK database, plus the flags of the
 * first-open flow. The dto classes look their network overrides up in these lists.
 */
object AdsCache {
    @JvmStatic
    var otherAdFormats: List<OtAdFDto>? = null
    @JvmStatic
    var otAdFDtoList: List<OtAdFDto>? = null
    @JvmStatic
    var otherAds: List<OtAdFDto>? = null
    @JvmStatic
    var listBackUpAds: List<OtAdFDto>? = null

    private var adsEnabled = false
    /** True while the first-open ad flow is on screen; resume ads wait for it. */
    var firstAdRunning = false

    /** The "other ad" list of OtherAdsDto serves the full, native, banner and open lookups. */
    @JvmStatic
    fun setOtherAd(list: List<OtAdFDto>?) {
        otherAdFormats = list
        otAdFDtoList = list
        otherAds = list
    }

    /** The default "other ad" list backs the backup ads. */
    @JvmStatic
    fun setOtherDfAd(list: List<OtAdFDto>?) {
        listBackUpAds = list
    }

    @JvmStatic
    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    @JvmStatic
    fun isAdsReady(): Boolean = adsEnabled

    @JvmStatic
    fun isCacheReady(): Boolean = otherAdFormats != null

    @JvmStatic
    fun isFirstAdRunning(): Boolean = firstAdRunning

    /** The user bought the product that removes ads. */
    @JvmStatic
    fun isPremium(): Boolean = RemoteConfigStore.instance?.hasRemoveAdsPurchase() == true

    /** The pending ads job that cancelAdsAfterDelay cancels; isCanceling is set meanwhile. */
    var job: Job? = null
    var isCanceling = false

    /** The first-open flow marks its ad on screen or over (FirstOpenAppListener clears it). */
    @JvmStatic
    fun setLoading(loading: Boolean) {
        firstAdRunning = loading
    }

    /** The activity the first ad starts on is tracked like the lifecycle-tracked ones. */
    @JvmStatic
    fun handleActivity(activity: Activity) = CoreController2.trackActivity(activity)

    /** Every created activity is handed on; the two observer flags are not used here. */
    @JvmStatic
    fun onActivityCreated(activity: Activity, trackingEnabled: Boolean, debugEnabled: Boolean) =
        handleActivity(activity)

    /** Class names of the full-screen ad activities; no resume ad is shown over one of these. */
    @JvmStatic
    fun getAdsActivityNames(): List<String> = listOf(
        "com.google.android.gms.ads.AdActivity",
        "com.applovin.adview.AppLovinFullscreenActivity",
        "com.meltato.android.sdk.activity.IkmOpenAdActivity",
        "com.meltato.android.sdk.activity.IkmInterAdActivity",
    )
}
