/*
 * AdStateController that mirrors each enabled, loading and showing change onto an
 * ActionAdsRequest.
 */
package com.google.sdk_bmik;

final public class ForwardingLoadListener extends AdStateController {

    public ForwardingLoadListener(ActionAdsRequest actionAdsRequest) {
        this.actionAdsRequest = actionAdsRequest;
    }

    public final ActionAdsRequest actionAdsRequest;

    @Override
    public void setEnabled(boolean isEnabled) {
        actionAdsRequest.setEnabled(isEnabled);
    }

    @Override
    public void setLoading(boolean isLoading) {
        actionAdsRequest.setLoading(isLoading);
    }

    @Override
    public void setShowing(boolean isShowing) {
        actionAdsRequest.setShowing(isShowing);
    }

    @Override
    public void reset() {
        // reset only calls getClass on actionAdsRequest, so the request's flags stay as they were.
        actionAdsRequest.getClass();
    }
}
