// Stand-in for Amazon Publisher Services' APSAnalytics (no registry serves the APS SDK): events go to the log only.
package com.amazon.aps.shared;

import android.util.Log;

import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;

public final class APSAnalytics {
    private APSAnalytics() {
    }

    public static void logEvent(APSEventSeverity severity, APSEventType type, String message, Exception exception) {
        Log.w("APSAnalytics", severity + " " + type + ": " + message, exception);
    }
}
