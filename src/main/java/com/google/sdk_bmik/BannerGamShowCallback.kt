/*
 * Records a successful Ad Manager banner load when invoked as a no-argument function. It wraps the
 * banner view in a loaded-ads record keyed by the floor's Ad Manager id. It publishes that record
 * through both the shared object reference and the banner loader, then notifies the load listener.
 * Last, it logs a tracking event describing the load.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as LoadResultNotifier
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

class BannerGamShowCallback(
    private val adsHolder: BannerAdsLoader,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdManagerAdView,
    private val onLoaded: AdLoadListener,
    private val loadTime: Long,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {

    override fun invoke() {
        trackBannerLoaded()
    }

    fun trackBannerLoaded() {
        val statusResult = StatusAdsResult.LOADED
        AdLog.logDebugIfEnabled( "BaseBannerAds BannerGam : $statusResult")
        
        val adId = AdsIdHelper.getAdId(AdsName.AD_MANAGER, floorDetail)
        val loadedAds = BaseLoadedAdsDto(
            adId,
            true,
            adView,
            floorDetail.priority
        )
        
        // The reference and the loader are filled before the listener is notified, so code
        // reacting to the notification can already reach this banner.
        loadedAdsRef.element = loadedAds
        adsHolder.addLoadedAd(loadedAds)
        
        AdsLogger.log("BaseBannerAds BannerGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogger.log("BaseBannerAds BannerGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        LoadResultNotifier.notifyLoaded(onLoaded)

        // The event carries the time elapsed since loadTime, the floor priority, LOADED status,
        // the Ad Manager unit id, the banner format, a fixed script name and the Ad Manager name.
        TrackingHelper.trackCustomizedEvent(
            MyApp.context,
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(loadTime).toString(),
                "priority" to floorDetail.priority.toString(),
                "adStatus" to statusResult.value,
                "adUnitId" to floorDetail.adUnitId(AdsName.AD_MANAGER.value),
                "adFormat" to AdsType.BANNER_AD.value,
                "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR2.value,
                "adName" to AdsName.AD_MANAGER.value
            )
        )
    }
}
