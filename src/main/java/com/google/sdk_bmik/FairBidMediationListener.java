/*
 * Records how FairBid mediation start-up ends in the shared DTECustomEvent status: success when
 * mediation starts, failure when it fails to start.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.mediation.admob.custom.dte.DTECustomEvent;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;

public final class FairBidMediationListener implements FairBidListener {
    @Override
    public void mediationStarted() {
        DTECustomEvent.status = DteInitStatus.INITIALIZED_SUCCESS;
    }

    /**
     * Per-network start events change nothing; only the null checks on their arguments run, for
     * success and failure alike.
     */
    @Override
    public void onNetworkStarted(MediatedNetwork network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
    }

    @Override
    public void onNetworkFailedToStart(MediatedNetwork network, String errorMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    /**
     * The error message is null-checked and the code accepted, but neither is kept; only the
     * status changes.
     */
    @Override
    public void mediationFailedToStart(String errorMessage, int errorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        DTECustomEvent.status = DteInitStatus.INITIALIZED_FAILURE;
    }
}
