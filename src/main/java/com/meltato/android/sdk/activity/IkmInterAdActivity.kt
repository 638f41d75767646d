package com.meltato.android.sdk.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import callbacks.AdsShowCallback
import com.google.sdk_bmik.CloseButtonDelay
import com.google.sdk_bmik.InterAdLoadCallback
import com.google.sdk_bmik.R
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.launch

/**
 * The SDK's full-screen native interstitial, started by InterstitialLauncher with the callback and
 * the native ad name set below. The ad loads into the screen's IkmWidgetAdView (InterAdLoadCallback);
 * closing stays locked until CloseButtonDelay unlocks it, back is ignored until then, and closing
 * tells the callback the ad was dismissed, once.
 */
class IkmInterAdActivity : ComponentActivity() {
    @JvmField
    var isCloseLocked = true
    @JvmField
    var isLoadingAd = true
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_ad_activity)
        val closeView = requireViewById<TextView>(R.id.adCloseButton)
        val adView = requireViewById<IkmWidgetAdView>(R.id.ikmAdView)
        closeView.visibility = View.VISIBLE
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isCloseLocked) closeView.performClick()
            }
        })
        closeView.setOnClickListener {
            if (!isCloseLocked) {
                showCallback?.onAdsDismiss()
                showCallback = null
                finish()
            }
        }
        adView.loadFullScreenAd(this, null, nativeAdName, nativeAdName, InterAdLoadCallback(closeView, this))
        showCallback?.onAdsShowed(0, "Interstitial")
        lifecycleScope.launch {
            CloseButtonDelay(closeView, this@IkmInterAdActivity).start()
        }
    }

    companion object {
        @JvmField
        var showCallback: AdsShowCallback? = null
        @JvmField
        var nativeAdName: String = ""
    }
}
