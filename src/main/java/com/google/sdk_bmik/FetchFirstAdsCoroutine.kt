/*
 * Loads the open-ads config from remote config and falls back to the repository copy, handing the
 * result back through the ref holders. runCatching turns any uncaught failure into a failed
 * Result.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

internal suspend fun fetchFirstAdsCoroutine(
        adsC: AdsController,
        configString: Ref.ObjectRef<String>,
        openAdsDetails: Ref.ObjectRef<OpenAdsDetails?>): Result<Unit> =
    runCatching {
        // Read first so that a parse failure still has a fallback; it stays null when there is no
        // repository.
        var local: OpenAdsDetails? = null
        adsC.repository?.let {
            local = it.getAllSdkMediation()
        }
        configString.element = adsC.mRemoteConfig?.getString("open_ads_config") ?: ""
        try {
            openAdsDetails.element =
                SDKDataHolder.getObject(
                    configString.element,
                    OpenAdsDetails::class.java
                )
        } catch (_: Throwable) {
        }

        // Only a successful remote parse stamps the last-fetch time; the repository fallback
        // doesn't.
        if (openAdsDetails.element == null) {
            openAdsDetails.element = local
        } else {
            AdsManager.setStringPref(
                "last_time_get_remote_config_pf",
                IkmSdkUtils.getCurrentTime()
            )
        }
        try {
            // Writes back whichever config won, including one just read from the repository; write
            // errors are ignored.
            openAdsDetails.element?.let { adsC.repository?.insertOpenAds(it) }
        } catch (_: Throwable) {
        }
        // Also set when both sources gave null.
        adsC.mRemoteUpdatePending = true
    }
