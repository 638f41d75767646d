/*
 * Makes sure DtbAdStore.maxConfigs is loaded, then starts the entry named "dte" if it has a
 * non-blank app key, and records this in DtbAdStore.isDteInitialized. Configs are loaded on
 * Dispatchers.Default only while they are null, and any exception during startup is swallowed.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FyberInitCoroutine(private val activity: Activity?) {

    suspend fun init() {
        if (DtbAdStore.maxConfigs == null) {
            withContext(Dispatchers.Default){
                MaxConfigLoader().load()
            }
        }

        runCatching {
            DtbAdStore.maxConfigs?.firstOrNull { it.name == "dte" }?.let {
                if(!it.appKey.isNullOrBlank()) {
                    // The flag is set before the start call, so it stays true even if that call
                    // throws.
                    DtbAdStore.isDteInitialized = true
                    com.fyber.a_2
                        .f(it.appKey)
                        .F(activity)
                }
            }
        }
    }
}
