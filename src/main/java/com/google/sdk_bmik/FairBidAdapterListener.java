/*
 * Handles FairBid SDK start callbacks for the MAX FairBid adapter. When mediation starts or fails
 * to start, it logs through the adapter, writes the outcome into the adapter's static
 * initializationStatus and reports that same status to the MAX completion listener, with the error
 * message on failure. The per-network start callbacks only check their arguments for null.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.adapter.MaxAdapter;
import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;

import kotlin.jvm.internal.Intrinsics;

public final class FairBidAdapterListener implements FairBidListener {

  public final FairBidMediationAdapter adapter;
  public final MaxAdapter.OnCompletionListener listener;

  public FairBidAdapterListener(FairBidMediationAdapter adapter, MaxAdapter.OnCompletionListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onNetworkStarted(MediatedNetwork mediatedNetwork) {
    Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
  }

  @Override
  public final void onNetworkFailedToStart(MediatedNetwork mediatedNetwork, String errorMessage) {
    Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
  }

  /**
   * The status is stored in the static field before the listener runs, so code reading
   * FairBidMediationAdapter.initializationStatus from the completion callback already sees the
   * result.
   */
  @Override
  public final void mediationStarted() {
    adapter.logAd("Inneractive SDK initialized");
    FairBidMediationAdapter.initializationStatus = MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
    listener.onCompletion(FairBidMediationAdapter.initializationStatus, null);
  }

  @Override
  public final void mediationFailedToStart(String errorMessage, int errorCode) {
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    adapter.logAd("Inneractive SDK failed to initialize with error: " + errorCode);
    FairBidMediationAdapter.initializationStatus = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
    listener.onCompletion(FairBidMediationAdapter.initializationStatus, errorMessage);
  }
}
