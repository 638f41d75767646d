package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName

/**
 * The ad unit id of an ad detail or floor for one network, "" when there is no detail. Callers
 * name it also AdsUnitResolver and AdUnitIdResolver2.
 */
object AdUnitIdResolver {
    @JvmStatic
    fun resolve(network: AdsName, detail: AdsDetail?): String = detail?.adUnitId(network.value) ?: ""

    @JvmStatic
    fun resolve(network: AdsName, detail: AdsFloorDetail?): String = detail?.adUnitId(network.value) ?: ""

    @JvmStatic
    fun resolveAdUnitId(network: AdsName, detail: AdsDetail?) = resolve(network, detail)

    @JvmStatic
    fun getAdUnitId(network: AdsName, detail: AdsDetail?) = resolve(network, detail)
}
