// Stand-in for the helper that the ad SDK's code calls as com.mbridge.msdk.dycreator.baseview.a_2 (a renamed
// class of the Mintegral SDK, which no registry serves). As its callers use it: p() logs a message with a
// value, r() checks that three named parameters are not null.
package com.mbridge.msdk.dycreator.baseview;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void p(String message, Object value) {
        Log.d("ikm_sdk", message + value);
    }

    public static void r(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
