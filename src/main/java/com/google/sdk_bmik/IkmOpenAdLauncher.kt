package com.google.sdk_bmik

import android.app.Activity
import android.content.Intent
import listener.AdsCallback2
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import com.meltato.android.sdk.model.dto.SDKErrorCode

/**
 * Stores the AdsCallback2 handle on IkmOpenAdActivity and starts that activity
 * with `ik_native_ct_op_<from>` as its native layout name. If launching throws,
 * onAdsShowFail is called with RUNNING_EXCEPTION and the callback is cleared.
 */
internal object IkmOpenAdLauncher {
    fun showOpenAd(activity: Activity, callback: AdsCallback2?, from: String) {
        // The callback is stored before launching so the failure path below can report through it.
        IkmOpenAdActivity.callback = callback
        runCatching {
            val nativeLayoutName = "ik_native_ct_op_$from"
            IkmOpenAdActivity.nativeLayoutName = nativeLayoutName
            activity.startActivity(Intent(activity, IkmOpenAdActivity::class.java))
        }.onFailure {
            IkmOpenAdActivity.callback?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
            // Cleared so a failed launch leaves no stale callback on IkmOpenAdActivity.
            // nativeLayoutName stays set.
            IkmOpenAdActivity.callback = null
        }
    }
}
