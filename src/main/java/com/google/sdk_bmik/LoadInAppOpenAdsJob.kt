/*
 * Starts loading an open-app ad for a screen through CoreController's open-ads controller, using
 * the given in-app config or a backup item built from otherOpenAds.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import app.controller.CoreController

suspend fun loadInAppOpenAds(
    inApp: OpenAdsDetails?,
    controller: CoreController,
    screen: String,
) {
    // Without configured in-app open ads, fall back to the backup open ads.
    val adsID =
        inApp?.adsID ?: controller.otherOpenAds.run {
            // A null adsName becomes an empty name and an empty unit-id key, and the backup item
            // is always tagged for the START screen.
            OpenAdsItemDetails(
                isBackupAds = true,
                adsName = adsName ?: "",
                adUnitId = adUnitId(adsName ?: ""),
                screenShowName = ScreenAds.START.value,
            )
        }
    AdLog.logError("CoreController_ loadInAppOpenAds start")
    controller.openAdsController?.loadOpenAds(adsID, placement = screen)
}
