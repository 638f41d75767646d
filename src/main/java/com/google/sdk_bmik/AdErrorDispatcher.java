/*
 * Wraps a code, message and domain in an AdError and reports it through the given mediation load
 * callback's onFailure.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public abstract class AdErrorDispatcher {
    public static void sendLoadFailure(int code, String message, String domain, MediationAdLoadCallback mediationAdLoadCallback) {
        mediationAdLoadCallback.onFailure(new AdError(code, message, domain));
    }
}
