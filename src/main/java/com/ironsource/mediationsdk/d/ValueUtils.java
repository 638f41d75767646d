/*
 * Offers two static null helpers: one returns the first of two values that is not null, and the
 * other checks a value and logs an API error when it is null.
 */
package com.ironsource.mediationsdk.d;

import com.ironsource.mediationsdk.logger.IronLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for common value-handling logic.
 */
public final class ValueUtils {
    static {
        new ValueUtils();
    }

    private ValueUtils() {
    }

    public static final <T> T firstNonNull(T primary, T fallback) {
        return primary != null ? primary : fallback;
    }

    public static final boolean checkNotNullOrLog(Object value, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        if (value != null) {
            return true;
        }
        // A null value is reported through the API logger and yields false rather than throwing.
        IronLog.API.error(errorMessage);
        return false;
    }
}
