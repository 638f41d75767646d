/*
 * Takes an interstitial floor config and, for the ad-manager network only, queues for sequential
 * loading the floors that are not yet covered by loaded ads. invoke casts its argument and hands
 * it to loadCustomInAppAds. That method reads controller.loadedAds to filter the floors. It then
 * passes the remaining list, in its original order, to fetchAdsSequentially through
 * startFloorLoad.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import android.app.Activity
import callbacks.AdShownCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

class InterCustomLoadCallback(
    private val controller: LoadedAdsQueue,
    private val activity: Activity,
    private val listener: EmptyNativeAdsListener,
) : AdShownCallback {
    private val screenName = "default_inter_screen"

    override operator fun invoke(ad: Any?) {
        loadCustomInAppAds(ad as InterFloorAdsDto?)
    }

    private fun loadCustomInAppAds(dto: InterFloorAdsDto?) {
        if (!IkmSdkUtils.a()) {
            return
        }
        // A null dto also stops here, since its null name never equals the ad-manager value.
        if (dto?.adsName != AdsName.AD_MANAGER.value) {
            return
        }
        // Floors with priority 0 or below are dropped. With no active floors, maxPriority falls
        // back to 0, so any loaded ad with priority 0 or more then blocks loading.
        val active =
            dto?.inters?.filterTo(ArrayList()) { (it.priority) > 0 }
        val maxPriority = active?.maxOfOrNull { (it.priority) } ?: 0
        // Nothing to load when an ad at or above the top floor is already loaded
        val blocked = controller.loadedAds.firstOrNull { it.priority >= maxPriority }
        if (blocked != null) {
            return
        }
        // Keep the floors whose priority has no loaded ad yet
        val queue = active?.let { entries ->
            ArrayList(
                entries.filter { entry ->
                    controller.loadedAds.none {
                        // Example: floors 3, 1 and 2 with one loaded ad of priority 2 leave a
                        // queue of 3 then 1; with nothing loaded, all three stay in their original
                        // order.
                        it.priority == entry.priority && it.priority != maxPriority
                    }
                },
            )
        } ?: ArrayList()

        AdLog.logDebugIfEnabled(
            "InterstitialAdGam  loadCustomInAppModeAds mode=${dto?.loadMode},size=${queue.size}",
        )
        // screenName is passed as both the screen name and the parent id.
        LoadedAdsQueue.startFloorLoad(controller, activity, screenName, queue, screenName, listener)
    }
}

// Loads the given floors one after another through the manager.
private fun InterstitialAdManager.Companion.startFloorLoad(
    manager: LoadedAdsQueue, activity: Activity, screenName: String, floors: ArrayList<AdsFloorDetail>,
    parentId: String, listener: AdLoadListener?
) = manager.fetchAdsSequentially(activity, screenName, floors, parentId, listener)
