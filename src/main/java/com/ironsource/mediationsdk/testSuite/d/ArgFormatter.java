package com.ironsource.mediationsdk.testSuite.d;

import analytics.AdsAnalytics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class ArgFormatter {
    public static final ArgFormatter INSTANCE = new ArgFormatter();

    private ArgFormatter() {
    }

    /**
     * Wraps string values in single quotes; other values use String.valueOf.
     */
    private static String formatValue(Object value) {
        // Null gives the unquoted text null, and quotes inside a string are not escaped. For
        // example, ab becomes 'ab' and 5 stays 5.
        return (value instanceof String) ? ("'" + value + "'") : String.valueOf(value);
    }

    /**
     * Formats a List argument as [item0,item1,...].
     */
    private static String formatList(List<?> list) {
        String str = "[";
        for (Object obj : list) {
            str = str + formatValue(obj) + ",";
        }
        // For example, [1, "x"] gives [1,'x']. Items nested deeper go through formatValue, so they
        // are not bracketed this way.
        return StringUtils.stripSuffix(str, ",").concat("]");
    }

    /**
     * Flattens parameters into a comma-separated list,
     * removing the trailing comma. Lists are formatted as [arg1,arg2,...].
     *
     * @param methodArgs The method arguments to flatten.
     *
     * @return A comma-separated string of arguments with String values wrapped
     * in single quotes.
     */
    public static String formatArgs(List<? extends Object> methodArgs) {
        Intrinsics.checkNotNullParameter(methodArgs, "methodArgs");
        String str = new String();
        for (Object obj : methodArgs) {
            // Only one level of List gets bracket formatting. For example, ("a", 2, [3, "b"])
            // gives 'a',2,[3,'b'].
            str = androidx.camera.core.processing.k_2.u(str).append((obj instanceof List) ? formatList((List) obj) : formatValue(obj)).toString() + ",";
        }
        return StringUtils.stripSuffix(str, ",");
    }

    /**
     * Builds args (arg0, arg1, ...) list from variadic params, preserving order.
     * Example: toArgList(a, b, c).
     *
     * @param items Values to include in the args list (order-preserving).
     */
    public static List<Object> toArgList(Object... items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The array is copied first, so toList never receives the caller's own array.
        return AdsAnalytics.toList(Arrays.copyOf(items, items.length));
    }
}
