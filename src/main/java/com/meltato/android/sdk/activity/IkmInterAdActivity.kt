package com.meltato.android.sdk.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import callbacks.AdsShowCallback
import com.google.sdk_bmik.R
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adlistener.AdListener2

/**
 * The SDK's full-screen native interstitial, started by InterstitialLauncher with the callback and
 * the native ad name set below. The ad loads into the screen's IkmWidgetAdView; the close button
 * shows after a 3 s wait, back is ignored until then, and closing tells the callback the ad was
 * dismissed, once.
 */
class IkmInterAdActivity : ComponentActivity() {
    @JvmField
    var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_ad_activity)
        val loadingView = requireViewById<View>(R.id.openLoadingView)
        val closeView = requireViewById<View>(R.id.adCloseButton)
        val adView = requireViewById<IkmWidgetAdView>(R.id.ikmAdView)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isLoading) closeView.performClick()
            }
        })
        closeView.setOnClickListener {
            if (!isLoading) {
                showCallback?.onAdsDismiss()
                showCallback = null
                finish()
            }
        }
        adView.loadNativeAds(this, adView, nativeAdName, nativeAdName, AdsLayoutType.NORMAL_LAYOUT, null, null,
            object : AdListener2() {
                override fun onAdsLoaded() {
                    loadingView.visibility = View.GONE
                }

                override fun onAdsLoadFail() {
                    loadingView.visibility = View.VISIBLE
                }
            })
        showCallback?.onAdsShowed(0, "Interstitial")
        lifecycleScope.launch {
            delay(3000L)
            isLoading = false
            closeView.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        var showCallback: AdsShowCallback? = null
        @JvmField
        var nativeAdName: String = ""
    }
}
