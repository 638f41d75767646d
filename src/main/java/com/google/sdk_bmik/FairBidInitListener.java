/*
 * Bridges FairBid mediation startup to a mediation InitializationCompleteCallback. It records the
 * result in DTECustomEvent.status before notifying the callback, so anything the callback triggers
 * already sees the new status.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.mediation.admob.custom.dte.DTECustomEvent;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class FairBidInitListener implements FairBidListener {

    /**
     * Receives exactly one of success or failure from the mediation-level callbacks.
     */
    public final InitializationCompleteCallback initCallback;

    public FairBidInitListener(InitializationCompleteCallback initializationCompleteCallback) {
        this.initCallback = initializationCompleteCallback;
    }

    @Override
    public final void mediationFailedToStart(String errorMessage, int errorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        DTECustomEvent.status = DteInitStatus.INITIALIZED_FAILURE;
        this.initCallback.onInitializationFailed(errorMessage);
    }

    @Override
    public final void mediationStarted() {
        DTECustomEvent.status = DteInitStatus.INITIALIZED_SUCCESS;
        this.initCallback.onInitializationSucceeded();
    }

    @Override
    public final void onNetworkFailedToStart(MediatedNetwork mediatedNetwork, String errorMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Override
    public final void onNetworkStarted(MediatedNetwork mediatedNetwork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
    }
}
