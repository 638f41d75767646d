/*
 * Restores the controller's ad state from stored preferences and its repository when the SDK
 * starts. It reads the cached config and three boolean flags, then loads full-ads, banner-floor,
 * inter-floor and open-ad data. It falls back to the default XML when any of the first three is
 * missing. The results go into caches and the inter-ad controller, along with optional backup and
 * remote-config data, before the init-success action is posted and the freshness of remote data is
 * decided. An exception thrown outside the guarded steps ends the load and is only logged.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
import app.controller.CoreController

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreInitDataLoader(private val controller: CoreController, private val context: Context) {

    internal suspend fun load() {
        try {
            var cacheDtoDm: CacheDto? = null
            var fullAdsDto: FullAdsDto? = null
            var bannerFloor: List<*>? = null
            var interFloor: List<*>? = null
            var otherAd: OtherAdsDto? = null

            val cacheStr = AdsPrefs2.getCacheAdsDto()
            try {
                // A missing or malformed cache string leaves cacheDtoDm null, and that later skips
                // the freshness check.
                cacheDtoDm = Gson().fromJson(cacheStr, CacheDto::class.java)
            } catch (e: Exception) {}

            // Each flag read has its own runCatching, so a failing read leaves only that field
            // unchanged and the others still load.
            runCatching {
                val p = PrefsInstanceProvider.getInstanceWithoutContext()
                controller.mBmSdkDm = AdsPrefs.getBoolean("bm_sdk_dm", false)
                AdLog.logDebug("bdm cache:${controller.bmSdkDm}")
            }

            runCatching {
                val p = PrefsInstanceProvider.getInstanceWithoutContext()
                controller.mBmSdkLocal = AdsPrefs.getBoolean("bm_sdk_local", false)
            }

            runCatching {
                val p = PrefsInstanceProvider.getInstanceWithoutContext()
                controller.mDisableSdkAnalytics = AdsPrefs.getBoolean("bm_sdk_analytics", false)
            }

            // This is seconds since the epoch, the same unit as the stored cache time it is
            // compared with below.
            val currentTime = System.currentTimeMillis() / 1000

            fullAdsDto = controller.repository?.getFullAdsDto()
            bannerFloor = controller.repository?.getAllBannerFloorAds()
            interFloor = controller.repository?.getAllInterFloorAds()
            val cacheTime = AdsPrefs2.getCacheAdsTime()
            otherAd = controller.repository?.getAllOpenDetails()

            val backupStr = AdsPrefs2.getBackupFullAdsDto()

            // A null full-ads object, a null banner list, or a null or empty inter list loads the
            // default XML, and then all three are read again from the repository.
            if (fullAdsDto == null || bannerFloor == null || interFloor.isNullOrEmpty()) {
                controller.getDefaultXml(context)
                fullAdsDto = controller.repository?.getFullAdsDto()
                bannerFloor = controller.repository?.getAllBannerFloorAds()
                interFloor = controller.repository?.getAllInterFloorAds()
            } else {
                // When the data is complete, the custom default XML is reloaded only if
                // validNewDataUpdate returns true.
                val isOnL = controller.validNewDataUpdate()
                if (isOnL) {
                    controller.loadDefaultXmlCustom()
                }
            }

            // A null result keeps the existing mOtherAdsDto, and both caches are set from
            // whichever value is current, even if it is null.
            otherAd?.let { controller.mOtherAdsDto = it }
            AdsCache.setOtherAd(controller.mOtherAdsDto?.otherAd)
            AdsCache.setOtherDfAd(controller.mOtherAdsDto?.otherDfAd)

            fullAdsDto?.let { controller.getInterAdsController()?.setFullAdsDto(it) }

            controller.setBlockTimeShowFullAds(AdsPrefs2.getBlockTimeFillAds(context))

            // If parsing fails, the previous other-config map stays in place.
            runCatching {
                val otherConfig = Gson().fromJson(AdsPrefs2.getOtherConfigData(), HashMap::class.java)
                controller.setMOtherConfig(otherConfig)
            }

            runCatching {
                val backUpFullAdsDto = SDKDataHolder.getObject(backupStr, BackUpAdsDto::class.java)
                // The backup replaces backUpFullAds only when it parses and both its ad unit id
                // and its network are non-blank.
                if (backUpFullAdsDto != null && !backUpFullAdsDto.adUnitId("").isBlank() && !backUpFullAdsDto.adsNetwork.isBlank()) {
                    controller.backUpFullAds = backUpFullAdsDto
                }
            }

            runCatching {
                // The TypeToken makes Gson build a map of SdkRemoteConfigDto values, and blank
                // stored data leaves mRemoteConfigData untouched.
                val typeRemoteConfig = object : TypeToken<HashMap<String, SdkRemoteConfigDto>>() {}.type
                val storedRemoteConfigData = AdsPrefs2.getStringPref("RemoteConfigData", "")
                if (!storedRemoteConfigData.isBlank()) {
                    controller.mRemoteConfigData = Gson().fromJson(storedRemoteConfigData, typeRemoteConfig)
                }
            }

            // The success action is launched on the main dispatcher without being awaited, so the
            // steps below do not wait for it.
            controller.scope.launch(Dispatchers.Main) {
                DataInitSuccessAction(controller)
            }

            // A negative stored time counts as unset, so it is stamped with the current time and
            // the pending flag is cleared.
            if (cacheTime < 0) {
                AdsPrefs2.setCacheAdsTime(System.currentTimeMillis() / 1000)
                controller.setRemoteUpdatePending(false)
            }

            // Cached remote data counts as fresh when it is complete and younger than the configured cache time
            if (cacheDtoDm != null && fullAdsDto != null && !bannerFloor.isNullOrEmpty() && !interFloor.isNullOrEmpty()) {
                // For example, a stored time of 1000, a current time of 1300 and a cache time of
                // 600 give 300, so the flag is set; a current time of 1700 gives 700 and leaves
                // the flag as it is.
                val subTime = currentTime - cacheTime
                if (subTime < (cacheDtoDm.cacheTime)) {
                    controller.setRemoteUpdatePending(true)
                }
            }

            // A failure reading the version or setting the analytics property is ignored.
            runCatching {
                val remoteVersion = AdsPrefs2.getRemoteVersion()
                FirebaseAnalytics.getInstance(context).setUserProperty("remote_version", remoteVersion)
            }

            AdLog.logDebugIfEnabled("CoreController_ data loaded2")
        } catch (e: Exception) {
            AdLog.logDebugIfEnabled("CoreController_ RemoteConfig load cache: ${e.stackTraceToString()}")
        }
    }
}
