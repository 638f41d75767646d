/*
 * Returns the shared interstitial controller, creating it once under a lock on helper; later calls
 * reuse that instance and ignore holder.listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.InterstitialAdMobController as InterAdsManager
import kotlin.jvm.functions.Function0

class SingletonListenerFactory(
    private val holder: InterAdsController,
) : Function0<InterAdsManager> {
    override operator fun invoke(): InterAdsManager {
        return synchronized(InterAdsManager.helper) {
            InterAdsManager.instance ?: InterAdsManager(holder.listener).also {
                InterAdsManager.instance = it
            }
        }
    }
}
