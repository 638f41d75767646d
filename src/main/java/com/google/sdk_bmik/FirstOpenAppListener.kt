/*
 * Reacts to the show events of the first open ad at app start, using Ref holders shared with the
 * code that created it, so clearing an element here also clears it for that code. Ready ends the
 * wait timer early, and showed and failed each fire their stored callback once and then clear it.
 * Dismissal clears every stored callback, hands off to the dismiss listener and may start an app
 * update check from remote config.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import listener.AdsCallback as AdsDismissListener
import callbacks.AdsShowCallback as AdsShowListener
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class FirstOpenAppListener(
    private val activity: Activity?,
    private val timerWaitAds: Ref.ObjectRef<CountDownTimer?>,
    private val showedCallback: Ref.ObjectRef<((Int, String) -> Unit)?>,
    private val showFailCallback: Ref.ObjectRef<((Int) -> Unit)?>,
    private val coreController: CoreController,
    private val splashListenerHolder: Ref.ObjectRef<Any?>,
    private val dismissListener: AdsDismissListener?
) : AdsShowListener {

    override fun onAdReady(ready: Int) {
        AdLog.logDebugIfEnabled("CoreController_FirstOpenApp onAdReady")
        // Calling onFinish directly runs the timer's end action at once instead of waiting for it
        // to expire. Cancelling and clearing it afterwards keeps the timer from firing that action
        // a second time.
        activity?.runOnUiThread {
            timerWaitAds.element?.onFinish()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
    }

    override fun onAdsDismiss() {
        val controller = coreController
        OtherAdsConfig.setLoading(false)
        controller.mShowAdsCallback = null
        splashListenerHolder.element = null
        showedCallback.element = null
        showFailCallback.element = null
        activity?.runOnUiThread {
            dismissListener?.onAdsDismiss()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
        AdLog.logDebugIfEnabled("CoreController_FirstOpenApp onAdsDismiss")
        // A missing key reads as false. A value of another type makes the cast throw, which
        // runCatching swallows, leaving isRemoteUpdatePending as it was.
        runCatching {
            val dto = controller.remoteConfigData["enable_auto_check_update"] as SdkRemoteConfigDto?
            val pending = dto?.boolean ?: false
            controller.isRemoteUpdatePending = pending
            if (pending) {
                controller.checkNewVersionAppUpdate(callback = BooleanIgnoreCallback)
            }
            AdLog.logDebugIfEnabled("CoreController_ checkNewVersionAppUpdate1 " + controller.isRemoteUpdatePending)
        }
    }

    override fun onAdsShowFail(code: Int) {
        OtherAdsConfig.setLoading(false)
        showedCallback.element = null
        splashListenerHolder.element = null
        AdLog.logDebugIfEnabled("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        // The callback is read before it is cleared, so it runs exactly once for this failure.
        // showedCallback was already cleared, so a later show event cannot fire it.
        val cb = showFailCallback.element
        cb?.invoke(code)
        showFailCallback.element = null
        AppLogger.log("CoreController_FirstOpenApp onAdsShowFail code=", code)
        AnalyticsTracker.trackCustomizedEvent(
            null, "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Open_Ad",
            "code" to code.toString(),
            "screen" to "start"
        )
    }

    override fun onAdsShowed(rank: Int, adsName: String) {
        showedCallback.element?.invoke(rank, adsName)
        showedCallback.element = null
        showFailCallback.element = null
        AdLog.logDebugIfEnabled("CoreController_FirstOpenApp onAdsShowed")
    }
}

// The remote-config value read as a flag.
private val SdkRemoteConfigDto.boolean: Boolean? get() = getBoolean()
