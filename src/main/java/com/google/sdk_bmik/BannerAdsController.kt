package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * The SDK's banner controller: loads a banner for a widget's container through the AdMob banner
 * loader and shows it there, reloading it every adsDetail.reloadTime. The listener hears whether a
 * banner was shown.
 */
class BannerAdsController {
    val bannerAdsMob = BannerAdsMob()

    fun getBannersMob(): BannerAdsMob = bannerAdsMob

    fun loadAds(
        context: Context, viewGroup: ViewGroup, screen: String?, adsDetail: AdsDetail?, alwaysLoadNew: Boolean,
        trackingScreen: String?, showNow: Boolean, listener: AdLoadListener
    ) {
        if (adsDetail == null) {
            listener.onAdFailedToLoad(false)
            return
        }
        val place = screen.orEmpty()
        val track = trackingScreen ?: place
        val state = BannerState()
        // The banner goes into the container's content frame when the layout has one.
        val container = viewGroup.findViewById<ViewGroup>(com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.ads_content) ?: viewGroup
        val show = {
            bannerAdsMob.showBannerWithReload(
                context, container, place, track, adsDetail.reloadTime ?: 0L, adsDetail, state, listener
            )
        }
        // A banner already loaded is shown at once unless a new one is asked for.
        if (!alwaysLoadNew && bannerAdsMob.hasLoadedAd()) {
            show()
            return
        }
        bannerAdsMob.loadBannerAd(context, state, object : AdLoadListener {
            override fun onAdLoaded(isPreload: Boolean) {
                if (bannerAdsMob.hasLoadedAd()) show() else listener.onAdFailedToLoad(false)
            }

            override fun onAdFailedToLoad(isPreload: Boolean) {
                listener.onAdFailedToLoad(false)
            }
        }, adsDetail, place, track)
    }

    /** The state the banner loader keeps for one widget; nothing else reads it. */
    private class BannerState : AdStateController() {
        override fun setEnabled(enabled: Boolean) {}
        override fun setLoading(loading: Boolean) {}
        override fun setShowing(showing: Boolean) {}
        override fun reset() {}
    }
}
