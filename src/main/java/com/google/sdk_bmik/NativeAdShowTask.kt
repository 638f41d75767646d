/*
 * Captures every argument for a custom AdMob native ad request so the request can run later as a
 * plain function. Invoking it passes the arguments unchanged, in the same order, to
 * NativeAdController.loadCustomNativeAdmob.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class NativeAdShowTask(
    private val adController: NativeAdController,
    private val context: Context,
    private val container: ViewGroup,
    private val screenName: String,
    private val adUnitId: String,
    private val reloadOnFailure: Boolean,
    private val layoutType: AdsLayoutType,
    private val listener: NativeAdCallbackHolder,
    private val callback: NativeAdFailureCallback,
    private val adsDetail: AdsDetail,
    private val errorLogger: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Each invocation starts a new request with the captured values, so invoking twice issues
        // two requests.
        adController.loadCustomNativeAdmob(
            context,
            container,
            screenName,
            adUnitId,
            reloadOnFailure,
            layoutType,
            listener,
            callback,
            adsDetail,
            errorLogger
        )
    }

}
