/*
 * Updates the interstitial activity's loading state. On success it hides the progress view. On
 * failure it marks the text view, cancels the activity's countdown timer and clears its loading
 * flag.
 */
package com.google.sdk_bmik

import android.view.View
import android.widget.TextView
import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.activity.IkmInterAdActivity

class InterAdLoadCallback(private val textView: TextView?, private val activity: IkmInterAdActivity) : AdsLoadCallback(){
    override fun onAdsLoaded() {
        activity.findViewById<View?>(R.id.progress)?.visibility = View.GONE
    }

    override fun onAdsLoadFail() {
        textView?.text = " (X) "
        try {
            activity.countDownTimer?.cancel()
        } catch (t: Throwable) {
            // a failing timer cancel is ignored
        }
        activity.isLoadingAd = false
    }
}
