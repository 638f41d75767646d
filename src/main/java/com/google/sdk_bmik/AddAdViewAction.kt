/*
 * Puts one ad view into a container and can be used as a plain no-argument callback; any failure
 * is logged instead of thrown.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.sdk_bmik.AdLog as AppLogger

class AddAdViewAction(private val container: ViewGroup, private val adView: AdManagerAdView): () -> Unit {

    fun addAdView() {
        runCatching {
            // Clearing first leaves the ad as the only child; if adding then fails, the container
            // is left empty.
            container.removeAllViews()
            container.addView(adView)
        }.onFailure {
            AppLogger.logError("banner ", AdsName.AD_MANAGER.value, " cant add ads")
        }
    }

    override fun invoke() {
        addAdView()
    }
}
