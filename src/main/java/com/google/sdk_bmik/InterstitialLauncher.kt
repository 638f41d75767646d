/*
 * Opens the interstitial screen activity, passing it a show callback and a native ad name through
 * static fields on IkmInterAdActivity.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.Intent
import callbacks.AdsShowCallback
import com.meltato.android.sdk.activity.IkmInterAdActivity
import com.meltato.android.sdk.model.dto.SDKErrorCode

object InterstitialLauncher {
    @JvmStatic
    fun showInterstitial(context: Context?, callback: AdsShowCallback?, from: String) {
        // Stored first so the catch block can report through it; every failure path clears it
        // again.
        IkmInterAdActivity.showCallback = callback
        try {
            if (context == null) {
                callback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
                IkmInterAdActivity.showCallback = null
                return
            }
            // For example, from "_home" gives "ik_native_ct_it_home".
            IkmInterAdActivity.nativeAdName = "ik_native_ct_it$from"
            context.startActivity(Intent(context, IkmInterAdActivity::class.java))
        } catch (t: Throwable) {
            IkmInterAdActivity.showCallback?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
            IkmInterAdActivity.showCallback = null
        }
    }
}
