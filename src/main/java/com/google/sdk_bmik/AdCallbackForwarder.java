/*
 * Relays loading, showing and enabled state changes to a wrapped event target, so the target sees
 * every state change made through this controller.
 */
package com.google.sdk_bmik;

public final class AdCallbackForwarder extends AdStateController {
    public final AdEventTarget forwardTarget;

    public AdCallbackForwarder(AdEventTarget target) {
        super();
        this.forwardTarget = target;
    }

    @Override
    public void setLoading(boolean loading) {
        forwardTarget.setLoading(loading);
    }

    @Override
    public void setShowing(boolean showing) {
        forwardTarget.setShowing(showing);
    }

    @Override
    public void setEnabled(boolean enabled) {
        forwardTarget.setEnabled(enabled);
    }

    @Override
    public void reset() {
        // Reset forwards nothing to the target; getClass only dereferences it, so a null target
        // throws a NullPointerException here.
        forwardTarget.getClass();
    }
}
