/*
 * Parses the open_ads_config entry of a remote config JSON into the caller's holder and persists
 * the result when one is present.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/**
 * Parses open_ads_config from Remote Config JSON and inserts it into the repository.
 */
class OpenAdsConfigParser(
    private val openAdsDetailsHolder: ObjectRef<OpenAdsDetails?>,
    private val remoteConfigJson: JSONObject?,
    private val sdkManager: CoreController
) {
    suspend operator fun invoke() {
        try {
            val str = remoteConfigJson?.getString("open_ads_config")
            val clean = str?.trim()
            openAdsDetailsHolder.element = SDKDataHolder.getObject(clean, OpenAdsDetails::class.java)
        } catch (e: Throwable) {
        }
        // A failure above, including a missing key, leaves the holder unchanged, so a value set
        // before this call is still inserted.
        openAdsDetailsHolder.element?.let { sdkManager.repository?.insertOpenAds(it) }
    }
}
