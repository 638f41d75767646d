/*
 * Extends BaseAdsTracker so that, after the base handling runs, a show success or failure is
 * passed to the optional AdListener2 and the given view is hidden either way.
 */
package com.google.sdk_bmik

import android.view.View
import adlistener.AdListener2
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName

class HiddenViewAdListener(
    s: String,
    private val listener: AdListener2?,
    private val view: View?,
    name: ActionAdsName,
    s1: String,
    name1: AdsScriptName
) : BaseAdsTracker(
    s, name, s1, name1
) {
    override fun onShowed(p0: Boolean) {
        super.onShowed(p0)
        listener?.onAdsLoaded()
        view?.visibility = View.GONE
    }

    override fun showFail(err: Boolean) {
        super.showFail(err)
        listener?.onAdsLoadFail()
        // Only the failure path guards the visibility change against throwables.
        try {
            view?.visibility = View.GONE
        } catch (ignored: Throwable) {
        }
    }
}
