/*
 * A coroutine body that loads and shows an open ad for the in-app screen. It reads the stored
 * in-app open ad config on the IO dispatcher and, when none is found, builds one from the
 * controller's otherOpenAds entry. It then asks the open ads controller to load and show that ad,
 * passing an OpenAdsCallback that wraps the caller's callback.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ShowAdsCallback

class OpenAdsShowCoroutine(
    private val adsManager: CoreController,
    private val activity: Activity,
    private val timeoutMillis: Long,
    private val screenName: String,
    private val callback: ShowAdsCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If repository() is null, openAd is null and the fallback below is used.
        val openAd = adsManager.repository()?.let {
            // OpenAdsFetchTask serves as the suspend block, so the lookup runs on the IO
            // dispatcher and its result comes back here.
            withContext(Dispatchers.IO, OpenAdsFetchTask(it, ScreenAds.IN_APP.value))
        }

        // Fall back to the other open ads config when nothing is stored for the in-app screen
        val openAdDetails = openAd ?: OpenAdsItemDetails(
            true,
            adsManager.otherOpenAds.adsName.orEmpty(),
            adsManager.otherOpenAds
                .adUnitId(adsManager.otherOpenAds.adsName.orEmpty()),
            ScreenAds.IN_APP.value
        )

        // The holder starts empty and is passed only to OpenAdsCallback.
        val loadingTracker = Ref.ObjectRef<Any?>()

        // If openAdsController is null, nothing loads, and the caller's callback is never reached
        // from this code.
        adsManager.openAdsController?.loadAndShowAds(
            activity,
            timeoutMillis,
            screenName,
            openAdDetails,
            OpenAdsCallback(
                callback,
                adsManager,
                loadingTracker,
                screenName
            ),
            null,
            false,
            false
        )
    }

}
