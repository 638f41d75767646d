package com.meltato.android.sdk.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.sdk_bmik.OpenAdBackPressCallback
import com.google.sdk_bmik.OpenAdLoadCallback
import com.google.sdk_bmik.R
import com.google.sdk_bmik.swapAdViews
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.launch
import listener.AdsCallback2

/**
 * The SDK's full-screen native "open" ad, started by IkmOpenAdLauncher with the callback and the
 * native ad name set below. The ad loads into the screen's IkmWidgetAdView; after the loading wait
 * (swapAdViews) the loading label gives way to the close button, and back is ignored until then. Closing tells the callback
 * the ad was dismissed, once.
 */
class IkmOpenAdActivity : ComponentActivity() {
    @JvmField
    var isLoading = true
    @JvmField
    var showingOpenAd = true
    @JvmField
    var isAdShowing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_ad_activity)
        val loadingView = requireViewById<View>(R.id.openLoadingView)
        val closeView = requireViewById<View>(R.id.adCloseButton)
        val adView = requireViewById<IkmWidgetAdView>(R.id.ikmAdView)
        onBackPressedDispatcher.addCallback(this, OpenAdBackPressCallback(this))
        closeView.setOnClickListener {
            if (!isLoading) {
                callback?.onAdsDismiss()
                callback = null
                finish()
            }
        }
        adView.loadFullScreenAd(this, null, nativeLayoutName, nativeLayoutName, OpenAdLoadCallback(this, loadingView))
        callback?.onAdsShowed(0)
        lifecycleScope.launch {
            swapAdViews(this@IkmOpenAdActivity, loadingView, closeView)
            isAdShowing = false
        }
    }

    companion object {
        @JvmField
        var callback: AdsCallback2? = null
        @JvmField
        var nativeLayoutName: String = ""
    }
}
