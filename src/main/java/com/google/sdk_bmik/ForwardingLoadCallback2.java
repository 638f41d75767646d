/*
 * AdStateController that relays the enabled, loading and showing flags to a ScriptAdsTracker.
 */
package com.google.sdk_bmik;

public final class ForwardingLoadCallback2 extends AdStateController {
    public final ScriptAdsTracker delegate;

    public ForwardingLoadCallback2(ScriptAdsTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setEnabled(boolean z) {
        delegate.setEnabled(z);
    }

    @Override
    public void setLoading(boolean z) {
        delegate.setLoading(z);
    }

    @Override
    public void setShowing(boolean z) {
        delegate.setShowing(z);
    }

    @Override
    public void reset() {
        // reset only calls getClass on delegate, so it passes no state change along.
        delegate.getClass();
    }
}
