/*
 * Links one step of BannerAdsMob's collapsible banner sequence to the next. On failure it calls
 * fetchAdsCollapseSequentIterator again with the same shared iterator, size, context and
 * listeners, so the next remaining adapter is tried. On success it tells the optional delegate.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Iterator;

public final class BannerLoadForwarder implements AdLoadListener {
    public final Context context;
    public final Iterator remainingAdapters;
    public final BannerAdsMob owner;
    public final AdStateController listener;
    public final AdLoadListener delegate;
    public final AdSize adSize;

    public BannerLoadForwarder(BannerAdsMob bannerAdsMob, Iterator remainingAdapters, Context context, AdLoadListener adLoadListener, AdStateController adEventListener, AdSize adSize) {
        this.owner = bannerAdsMob;
        this.remainingAdapters = remainingAdapters;
        this.context = context;
        this.delegate = adLoadListener;
        this.listener = adEventListener;
        this.adSize = adSize;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            // Always reports false to the delegate, whatever flag arrived, so the delegate cannot
            // learn z through this path.
            adLoadListener.onAdLoaded(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The iterator has already been advanced by earlier steps, so this call continues with the
        // adapter after the one that just failed.
        this.owner.fetchAdsCollapseSequentIterator(this.remainingAdapters, this.context, this.delegate, this.listener, this.adSize);
    }
}
