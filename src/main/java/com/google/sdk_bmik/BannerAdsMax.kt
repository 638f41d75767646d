/*
 * Loads AppLovin MAX banner views into a shared loadedAds pool and shows the best one in a
 * caller's container. loadMaxBanner builds and sizes one MaxAdView, attaches a cached Amazon bid
 * or a stored bid error, and starts the request; the listeners it registers handle the outcome.
 * showBannerWithReload drops unfinished entries, shows the first unattached loaded view, keeps as
 * spares only those whose priority reaches that of the next candidate, destroys the other
 * unattached views and usually starts the next load. Revenue callbacks from every view built here
 * go through onMaxRevenuePaid.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.google.sdk_bmik.TrackingLogger as AdRevenueTracker

class BannerAdsMax : BaseBannerAds() {

    /**
     * Creates one MaxAdView and starts its load; the result arrives later through the listener set
     * below. loadListener must be null or a BannerLoadCallback, and adsListener null or a
     * BannerStateListener, otherwise the casts below throw ClassCastException.
     */
    fun loadMaxBanner(
        context: Context,
        adsListener: AdStateController?,
        loadListener: AdsLoadListener?,
        ads: AdsDetail,
        screenName: String,
        adsName: String,
    ) {
        setAdsLoading(true)

        // Timeout state handed to the loaded action: a flag, a Job and a main-thread scope built
        // on that Job, so cancelling the Job also cancels anything launched in the scope.
        val timeoutCancelledFlag = Ref.BooleanRef()
        val timeoutJob = Job()
        val timeoutCoroutineScope = CoroutineScope(Dispatchers.Main + timeoutJob)

        val mAdUnitId = ads.adUnitId(AdsName.AD_MAX.value)
        val maxAdView = MaxAdView(mAdUnitId, context)

        val isTablet = AppLovinSdkUtils.isTablet(context)
        // The height is 90 dp on tablets and 50 dp otherwise, converted to pixels for this device,
        // matching the leader and banner formats chosen for the bid below; the width fills the
        // parent.
        val heightPx = AppLovinSdkUtils.dpToPx(context, if (isTablet) 90 else 50)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )
        maxAdView.layoutParams = layoutParams

        maxAdView.gravity = Gravity.CENTER

        maxAdView.setExtraParameter("adaptive_banner", "true")
        // The revenue listener is set on each view, so every paid impression from it is reported.
        maxAdView.setRevenueListener { onMaxRevenuePaid(ads, it) }

        // A new pool entry that wraps this view and starts with isLoaded false;
        // showBannerWithReload only considers entries whose isLoaded is true.
        val freshAdDto = BaseLoadedAdsDto(
            adUnitId = ads.adUnitId(AdsName.AD_MAX.value),
            isLoaded = false,
            loadedAd = maxAdView,
        )

        val startTime = System.currentTimeMillis()
        val loadCallback = loadListener as BannerLoadCallback?
        val loadedCallbackRef = Ref.ObjectRef<(() -> Unit)?>()
        // The loaded action sits in a shared Ref that is given to the listener instead of the
        // action itself, so both refer to the same slot, which can be emptied after use.
        loadedCallbackRef.element = BannerMaxLoadedAction(
            this,
            freshAdDto,
            loadCallback,
            startTime,
            ads,
            timeoutCancelledFlag,
            timeoutJob,
            timeoutCoroutineScope,
            maxAdView
        )

        maxAdView.setListener(
            BannerMaxAdListener(
                loadedCallbackRef = loadedCallbackRef,
                adsListener = adsListener as BannerStateListener?,
                adView = maxAdView,
                adData = freshAdDto,
                cbs1 = loadCallback,
                startTime = startTime,
                ads = ads,
            )
        )
        val adFormat = if (isTablet) MaxAdFormat.LEADER else MaxAdFormat.BANNER
        // Any exception from the Amazon bid lookup is swallowed, so the MAX load below still runs.
        runCatching {
            val size = adFormat.size
            val now = System.currentTimeMillis()
            var response: DTBAdResponse? = null
            // A cached Amazon bid is reused while it is younger than four minutes
            if (DtbAdStore.cachedResponse != null && (now - (DtbAdStore.cachedResponse?.first
                    ?: 0L) < 240000L)
            ) {
                response = DtbAdStore.cachedResponse?.second
            } else {
                // On a missing or stale cache a new fetch starts, but response stays null, so this
                // request carries at most a stored error. Example: a bid cached 300000 ms ago is
                // past the 240000 ms limit and is not reused here.
                DtbAdStore.fetch(size)
            }
            if (response != null) {
                maxAdView.setLocalExtraParameter("amazon_ad_response", response)
            } else {
                val err: AdError? = DtbAdStore.error
                if (err != null) {
                    maxAdView.setLocalExtraParameter("amazon_ad_error", err)
                }
            }
        }
        // Called last, after both listeners and the local extras are in place, so the request is
        // sent with them.
        maxAdView.loadAd()
    }

    /**
     * True when at least one pool entry is marked loaded and holds a view; unlike showing, this
     * does not check whether that view is already attached to a parent.
     */
    override fun hasLoadedAd(): Boolean {
        if (loadedAds.isEmpty()) {
            return false
        }
        for (i in loadedAds) {
            if (i.isLoaded && i.loadedAd != null) {
                return true
            }
        }
        return false
    }

    /**
     * Shows one pooled banner in content and refills the pool. mAdsListener must be a
     * BannerShowCallback, or the cast throws. The fail callback runs when content is null, which
     * returns with no reload, or when no showable entry exists; then a fresh load without
     * listeners starts unless screenName is bn_s_adw.
     */
    override fun showBannerWithReload(
        context: Context,
        content: ViewGroup?,
        screenName: String,
        adName: String,
        timeOut: Long,
        ads: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener,
    ) {
        val adsMobLoadNextListener = mAdsListener as BannerShowCallback
        var adsLoadFail = AdLoadFailActionOne(adsMobLoadNextListener)
        var adsLoadSuccess = OnAdLoadedCallback(adsMobLoadNextListener)
        if (content == null) {
            adsLoadFail.invoke();
            return
        }
        if (loadedAds.isEmpty()) {
            adsLoadFail.invoke()
            if (screenName == "bn_s_adw") {
                return
            }
            loadMaxBanner(
                context,
                null,
                null,
                ads,
                screenName,
                adName
            )
            return
        }
        val loadedAds = loadedAds
        // Entries still loading are collected and dropped from the pool before a choice is made.
        val adClose = ArrayList<BaseLoadedAdsDto<*>>()
        val iterator = loadedAds.iterator()
        while (iterator.hasNext()) {
            val dto = iterator.next()
            if (dto.isLoaded) continue
            adClose.add(dto)
        }
        this.loadedAds.removeAll(adClose.toSet())
        // The comparator decides which entry firstOrNull picks below; if sorting throws, the error
        // is ignored and the current order is kept.
        runCatching {
            val loadedAds1 = loadedAds
            if (loadedAds1.size > 1) {
                loadedAds1.sortWith(BaseLoadedAdsPriorityComparatorAlt())
            }
        }
        // Only ads that are not attached to a parent view can be shown
        val ad = loadedAds.firstOrNull { dto ->
            dto.isLoaded && dto.loadedAd != null && (dto.loadedAd as MaxAdView?)?.parent == null
        }
        if (ad == null) {
            adsLoadFail.invoke()
            if (screenName == "bn_s_adw") {
                return
            }
            loadMaxBanner(
                context,
                null,
                null,
                ads,
                screenName,
                adName
            )
            return
        }
        val p0 = ad.priority
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,p=$p0")
        // The container is emptied first, so it holds only this banner; the view now has a parent,
        // which keeps it out of the search for the next candidate.
        content.removeAllViews()
        content.addView(ad.loadedAd as View)
        removeLoadedAd(ad)
        adsLoadSuccess.invoke()
        AdStateController.clearShowing(adsListener)

        val next = loadedAds.firstOrNull { dto ->
            dto.isLoaded && dto.loadedAd != null && (dto.loadedAd as MaxAdView?)?.parent == null
        }
        // Every unattached loaded entry whose priority is at least next's is kept as a spare and
        // the other unattached views are destroyed. Example: remaining priorities 3, 3 and 1 with
        // next at 3 keep both 3s and destroy the 1; attached entries leave the pool without being
        // destroyed.
        if (next != null) {
            val loadedAds = loadedAds
            val adClose = ArrayList<BaseLoadedAdsDto<*>>()
            val iterator = loadedAds.iterator()
            while (iterator.hasNext()) {
                val dto = iterator.next()
                if (dto.isLoaded && dto.loadedAd != null) {
                    if (dto.priority >= next.priority) {
                        val adView = dto.loadedAd as MaxAdView?
                        val parent = adView?.parent
                        if (parent == null) {
                            adClose.add(dto)
                        }
                    }
                }
            }
            this.loadedAds.removeAll(adClose.toSet())
            // Entries that reach the highest remaining priority are appended a second time; they
            // are not in adClose, so they are still destroyed below, and distinct() makes sure
            // each view is destroyed only once.
            if (this.loadedAds.isNotEmpty()) {
                val selectorReturn = this.loadedAds[0].priority
                val maxValNum: Int = this.loadedAds.drop(1).fold(selectorReturn) { max, v ->
                    val selectorReturn = v.priority
                    maxOf(max, selectorReturn)
                }
                val maxVal1 = maxValNum
                val more = loadedAds
                val maxValNum1 = ArrayList<BaseLoadedAdsDto<*>>()
                val iterator = more.iterator()
                while (iterator.hasNext()) {
                    val e = iterator.next()
                    if (e.isLoaded && e.loadedAd != null) {
                        if (e.priority >= maxVal1) {
                            val adView = e.loadedAd as MaxAdView?
                            val parent = adView?.parent
                            if (parent == null) {
                                maxValNum1.add(e)
                            }
                        }
                    }
                }
                this.loadedAds.addAll(maxValNum1)
            }
            this.loadedAds.filter { it !in adClose }.distinct().forEach { dto ->
                val adView = dto.loadedAd as MaxAdView?
                if (adView?.parent == null) {
                    adView?.destroy()
                }
            }
            // The pool ends holding only the spares collected in adClose.
            this.loadedAds.clear()
            this.loadedAds.addAll(adClose)
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,store p=${next.priority},same=${adClose.size}, currentSize=${this.loadedAds.size}")
        } else {
            // No unattached loaded entry remains, so this only drops entries that are attached or
            // have no view.
            this.loadedAds.clear()
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMax showAds,no ads to next show")
        }
        // Unless the screen is bn_s_adw, a replacement load starts, this time passing adsListener
        // on.
        if (screenName == "bn_s_adw") {
            return
        }
        loadMaxBanner(
            context,
            adsListener,
            null,
            ads,
            screenName,
            adName
        )
    }

    companion object {
        @JvmField
        var instance: BannerAdsMax? = null

        /**
         * Reports one MAX revenue event to three sinks: Adjust with the amount in USD, the MAX
         * revenue log, and the platform tracker. The platform call takes the ad unit configured in
         * ads rather than the one on the MaxAd, and uses the network name, or unknown when it is
         * absent, as the unit name.
         */
        @JvmStatic
        fun onMaxRevenuePaid(ads: AdsDetail, it: MaxAd) {
            val adRevenue = AdjustAdRevenue("applovin_max_sdk")
            adRevenue.setRevenue(it.revenue, "USD")
            adRevenue.setAdRevenueNetwork(it.networkName)
            adRevenue.setAdRevenueUnit(it.adUnitId)
            adRevenue.setAdRevenuePlacement(it.placement)

            Adjust.trackAdRevenue(adRevenue)

            AdRevenueTracker.logMaxRevenue(
                adUnitId = it.adUnitId,
                format = it.format.label,
                network = it.networkName,
                revenue = it.revenue
            )

            val revenueUsd = it.revenue
            AdRevenueTracker.trackAdRevenueWithPlatform(
                clientName = AdsPlatformName.AD_MAX,
                networkName = "Applovin",
                value = revenueUsd,
                currency = "USD",
                adUnitId = ads.adUnitId(AdsName.AD_MAX.value),
                adUnitName = it.networkName ?: "unknown",
                formatAds = AdsPlatformFormatName.BANNER,
                placement = "Banner"
            )
        }
    }
}
