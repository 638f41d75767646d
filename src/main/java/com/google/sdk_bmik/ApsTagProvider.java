/*
 * Exposes the APS custom event's tag constant through a static getter.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.mediation.admob.custom.aps.APSCustomEvent;

public final class ApsTagProvider {

    public static String getTag() {
        return APSCustomEvent.TAG;
    }
}
