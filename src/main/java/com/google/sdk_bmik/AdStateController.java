/*
 * Abstract holder for an ad's enabled, loading and showing flags, with static helpers that clear
 * the showing or the loading flag on a given controller.
 */
package com.google.sdk_bmik;

public abstract class AdStateController {
    public abstract void setEnabled(boolean enabled);
    public abstract void setLoading(boolean loading);
    public abstract void setShowing(boolean showing);
    public abstract void reset();

    public static void clearShowing(AdStateController controller) {
        controller.setShowing(false);
    }

    public static void clearLoading(AdStateController controller) {
        controller.setLoading(false);
    }
}
