/*
 * Wraps a CustomLayoutAdCallback and passes each state flag through to it unchanged. An
 * enabled-state change, whatever value it carries, also reports onAdClick to the load callback.
 */
package com.google.sdk_bmik;

public final class ClickAdsCallback extends AdStateController {
    public final CustomLayoutAdCallback innerCallback;
    public final callbacks.AdsLoadCallback callback;

    public ClickAdsCallback(CustomLayoutAdCallback customLayoutAdCallback, callbacks.AdsLoadCallback adsLoadCallback) {
        this.innerCallback = customLayoutAdCallback;
        this.callback = adsLoadCallback;
    }


    @Override
    public final void setEnabled(boolean bol) {
        this.innerCallback.setEnabled(bol);
        // onAdClick follows setEnabled for both true and false, after the inner callback has been
        // updated.
        this.callback.onAdClick();
    }

    @Override
    public final void setLoading(boolean bol) {
        this.innerCallback.setLoading(bol);
    }

    @Override
    public final void setShowing(boolean bol) {
        this.innerCallback.setShowing(bol);
    }

    @Override
    public final void reset() {
        this.innerCallback.getClass();
    }
}
