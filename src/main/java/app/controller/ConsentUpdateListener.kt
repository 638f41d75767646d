package app.controller

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdsPrefs2
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingLogger as EventTracker

/**
 * The splash screen's consent check. On an update the consent form is shown if required; when it
 * is dismissed, the consent status is stored and the result callback runs. A failed update reports
 * true at once. isFormChecked stops the timeout (cmpTimeoutCheck) from reporting too, and the
 * callback is cleared after it runs, so it runs at most once. The splash also hands over its
 * controller, which this check does not need.
 */
class ConsentUpdateListener(
    private val activity: Activity,
    private val isFormChecked: Ref.BooleanRef,
    private val consentInformation: ConsentInformation,
    private val callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
    controller: CoreController
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        AdLog.logDebugIfEnabled("cmp check onUpdate")
        isFormChecked.element = true
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            AdLog.logDebugIfEnabled("cmp form dismissed, error=${formError?.message}")
            val canRequestAds = consentInformation.canRequestAds()
            AdsPrefs2.setBooleanPref("sdk_cmp_status", canRequestAds)
            val callback = callbackFunction.element
            callback?.invoke(canRequestAds)
            callbackFunction.element = null
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AdLog.logDebugIfEnabled("cmp check onFail")
        EventTracker.trackCustomizedEvent(activity, "cmp_track", Pair("action", "no_need"))
        // The form is marked as checked before the callback runs. The callback is then cleared, so
        // this reference can invoke it at most once.
        isFormChecked.element = true
        val callback = callbackFunction.element as ((Boolean) -> Unit)?
        callback?.invoke(true)
        callbackFunction.element = null
    }
}
