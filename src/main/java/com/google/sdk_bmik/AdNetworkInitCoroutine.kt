/*
 * Runs MaxConfigLoader on the Default dispatcher, then reads DtbAdStore.maxConfigs and initialises
 * the SDK named by each entry. Entries named "aps" register with Amazon AdRegistration, and
 * entries named "bigo" start the Bigo SDK. Any other name is skipped. Each network has its own try
 * block, so a throw while setting up one entry does not stop the entries after it. The outer catch
 * swallows everything else, so callers never see an exception.
 */
package com.google.sdk_bmik

import app.ads2.BigoInitListener
import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

class AdNetworkInitCoroutine(private val context: Context) {

    companion object {
        fun noOp() {}
    }

    suspend operator fun invoke() {
        // The result is discarded. The loader only has to finish before the config list is read
        // below.
        withContext(Dispatchers.Default, MaxConfigLoader(null))
        try {
            val configsList = DtbAdStore.maxConfigs
            // A null list means no network is initialised at all.
            if (configsList != null) {
                for (item in configsList) {
                    val name = item.name
                    if (name == "aps") {
                        try {
                            val appKey = item.appKey
                            if (appKey != null) {
                                AdRegistration.getInstance(appKey, context)
                            }
                            // The network info is set to MAX even when the entry has no app key
                            // and registration was skipped.
                            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
                        } catch (ignored: Throwable) {
                        }
                        continue
                    }
                    if (name == "bigo") {
                        try {
                            val adConfigBuilder = AdConfig.Builder()
                            val appKey = item.appKey
                            if (appKey != null) {
                                // The key is trimmed, so surrounding whitespace in the config does
                                // not reach setAppId.
                                adConfigBuilder.setAppId(appKey.trim())
                            }
                            BigoAdSdk.initialize(
                                context,
                                adConfigBuilder.build(),
                                BigoInitListener()
                            )
                        } catch (ignored2: Throwable) {
                        }
                    }
                }
            }
        } catch (ignored3: Throwable) {
        }
    }
}
