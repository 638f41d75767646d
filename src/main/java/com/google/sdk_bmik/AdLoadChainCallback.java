/*
 * Holds the state of one step in an ordered chain of ad adapters run by AppOpenAdManager. When a
 * load attempt finishes, the stored iterator, request, listeners and tracking values go back to
 * manager.loadAdsInOrder so the chain can go on. When an ad loads, the parent is told first, if it
 * is set, and then shownCallback runs. Every field is fixed at construction, so each step hands
 * the manager exactly what the first request carried.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

public final class AdLoadChainCallback implements AdLoadCallback2 {
    public final String adsName;
    public final AdRequest request;
    public final Iterator remainingAdapters;
    public final AppOpenAdManager manager;
    public final long startTime;
    public final AdsScriptName scriptName;
    public final String placement;
    public final String screenName;
    public final AdLoadCallback2 parent;
    public final kotlin.jvm.functions.Function1 shownCallback;

    public AdLoadChainCallback(AdLoadCallback2 parent, kotlin.jvm.functions.Function1 shownCallback, AppOpenAdManager manager, Iterator remainingAdapters, AdRequest request, String placement, String adsName, long startTime, AdsScriptName scriptName, String screenName) {
        this.parent = parent;
        this.shownCallback = shownCallback;
        this.manager = manager;
        this.remainingAdapters = remainingAdapters;
        this.request = request;
        this.placement = placement;
        this.adsName = adsName;
        this.startTime = startTime;
        this.scriptName = scriptName;
        this.screenName = screenName;
    }

    /* Moves on to the next adapter in the chain. */
    @Override
    public final void onLoadFinished(boolean z) {
        // The boolean result is ignored. The same Iterator object is passed on, so the manager
        // resumes from wherever earlier steps left it and does not start over.
        this.manager.loadAdsInOrder(this.remainingAdapters, this.request, this.parent, this.placement, this.adsName, this.startTime, this.scriptName, this.shownCallback, 0, this.screenName);
    }

    @Override
    public final void onAdsLoaded() {
        AdLoadCallback2 callback = this.parent;
        if (callback != null) {
            callback.onAdsLoaded();
        }
        // Runs whether or not parent is null, so shownCallback must be non-null. It always gets
        // the literal "loaded", after the parent has been notified.
        this.shownCallback.invoke("loaded");
    }
}
