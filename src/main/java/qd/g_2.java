package qd;

import kotlin.LazyThreadSafetyMode;

/** The lazy-initialisation modes under the merged name the app's Java code uses (kotlin.LazyThreadSafetyMode). */
public final class g_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private g_2() {
    }
}
