package app.controller

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdsPrefs2

/**
 * Refreshes the stored consent status while the first-open ad already runs (ads were allowed at
 * the last check).
 */
class ConsentRecheckListener(private val consentInformation: ConsentInformation) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        AdLog.logDebugIfEnabled("cmp recheck onUpdate")
        // The flag is rewritten on every update, so a later false replaces an earlier true.
        if (consentInformation.canRequestAds()) {
            AdsPrefs2.setBooleanPref("sdk_cmp_status", true)
        } else {
            AdsPrefs2.setBooleanPref("sdk_cmp_status", false)
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Only logs. The consent update is not retried here.
        AdLog.logDebugIfEnabled("cmp recheck onFail")
    }
}
