/*
 * Decides how native ads are preloaded once a floor config arrives, by working out which floors
 * loaded ads do not yet cover. With a non-normal load mode and at least one such floor, it
 * preloads without the fallback callback; otherwise it passes the fallback callback along.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class NativeCustomModeLoader(
    private val owner: ButtonClickDelegate,
    private val context: Context,
    private val placement: String,
    private val adsDetail: AdsDetail?,
    private val fallbackCallback: NativeFallbackCallback?,
    private val callback: NativeAdsCallback?
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(arg: BannerFloorAdsDto?) {
        loadCustomModeAds(arg)
    }

    fun loadCustomModeAds(data: BannerFloorAdsDto?) {
        // priMode is the highest floor priority, or 0 when there is no config or no floors.
        var priMode = 0
        if (data != null) {
            data.natives?.let { natives ->
                priMode = natives.maxOfOrNull { it.priority } ?: 0
            }
        }

        // A floor is skipped when a loaded ad already has its priority, unless that priority is the highest one
        val list = ArrayList<AdsFloorDetail>()
        if (data != null) {
            val natives = data.natives
            if (natives != null) {
                for (floor in natives) {
                    // Example: floors with priorities 1, 2 and 3 and loaded ads with priorities 1
                    // and 3 give priMode 3. Floor 1 is skipped, floor 2 is kept because nothing
                    // loaded has its priority, and floor 3 is kept because it is the highest, so
                    // the list holds 2 and 3.
                    val alreadyLoaded = owner.getLoadedAds().any {
                        it.priority == floor.priority && it.priority != priMode
                    }
                    if (!alreadyLoaded) {
                        list.add(floor)
                    }
                }
            }
        }

        ButtonClickDelegate.enableLoading(owner)
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds mode="+ data?.loadMode +",size="+ list.size)
        if (data?.loadMode != OpenAdsType.NORMAL.value && list.isNotEmpty()) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
            owner.preloadNativeAds(context, placement, adsDetail, null, callback)
        } else {
            owner.preloadNativeAds(context, placement, adsDetail, fallbackCallback, callback)
            AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
        }
    }
}
