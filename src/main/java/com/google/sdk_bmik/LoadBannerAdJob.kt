/*
 * Loads the stored ads for the placement and searches them for the given type on the Default
 * dispatcher. A null type or repository still calls back, with null.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBannerAd(
        coreController: CoreController,
        placement: String,
        callback: (AdsDetail?) -> Unit,
        type: AdsName?
    ) {
        val dto = coreController.getRepository()?.loadFullAdsByName(placement)
        val result = withContext(Dispatchers.Default) {
            type?.let { BannerAdsDetailFinder2(dto, it).find() }
        }
        callback(result)
    }
