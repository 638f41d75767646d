package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.view.View
import adlistener.AdListener2
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Listener of a native ad slot (kind 1 the onboarding bottom slot, 2 the full-screen page): the
 * slot shows once its ad has loaded and is hidden when loading fails.
 */
class AdCallback2(private val adView: IkmWidgetAdView, private val kind: Int) : AdListener2() {
    override fun onAdsLoaded() {
        adView.visibility = View.VISIBLE
    }

    override fun onAdsLoadFail() {
        adView.visibility = View.GONE
    }
}
