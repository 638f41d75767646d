package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName

/**
 * The ad unit id of a floor entry for one network: the id a loaded floor ad is stored and matched
 * under. Callers name it under several members; AdsIdHelper is the same object.
 */
object AdsNameResolver {
    @JvmStatic
    fun resolve(network: AdsName, detail: AdsFloorDetail): String = detail.adUnitId(network.value)

    @JvmStatic
    fun resolveAdUnitId(network: AdsName, detail: AdsFloorDetail) = resolve(network, detail)

    @JvmStatic
    fun resolveName(network: AdsName, detail: AdsFloorDetail) = resolve(network, detail)

    @JvmStatic
    fun buildAdsName(network: AdsName, detail: AdsFloorDetail) = resolve(network, detail)

    @JvmStatic
    fun getAdId(network: AdsName, detail: AdsFloorDetail) = resolve(network, detail)
}
