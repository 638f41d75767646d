/*
 * Moves a sequential native-ad load on to its next source when one fails. A failure calls the ads
 * helper's iterator-based fetch again with the same iterator, so loading resumes from the next
 * source not yet taken. A success ends the chain by telling the caller's listener.
 */
package com.google.sdk_bmik;

import android.content.Context;

import java.util.Iterator;

public final class NativeAdsRetryCallback implements AdLoadListener {

    public final BannerAdsMob adsMob;
    public final Iterator iterator;
    public final Context context;
    public final String placement;
    public final String trackingScreen;
    public final AdLoadListener loadListener;
    public final AdStateController stateController;

    public NativeAdsRetryCallback(BannerAdsMob adsMob, Iterator iterator, Context context, String placement, String trackingScreen, AdLoadListener loadListener, AdStateController stateController) {
        this.adsMob = adsMob;
        this.iterator = iterator;
        this.context = context;
        this.placement = placement;
        this.trackingScreen = trackingScreen;
        this.loadListener = loadListener;
        this.stateController = stateController;
    }

    @Override
    public final void onAdFailedToLoad(boolean boolean1) {
        // Reusing this iterator, rather than a new one, keeps sources already taken from being
        // fetched again.
        this.adsMob.fetchAdsSequentIterator(this.iterator, this.context, this.placement, this.trackingScreen, this.loadListener, this.stateController);
    }

    @Override
    public final void onAdLoaded(boolean value) {
        AdLoadListener adLoadListener = this.loadListener;
        if (adLoadListener != null) {
            // The incoming flag is ignored and the listener is always told false; a null listener
            // is skipped.
            adLoadListener.onAdLoaded(false);
        }
    }
}
