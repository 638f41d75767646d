// Stand-in for the User Messaging Platform's ConsentForm (no registry serves the SDK). The stand-in never
// loads a form, so nothing implements it; it carries the dismissal callback.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
