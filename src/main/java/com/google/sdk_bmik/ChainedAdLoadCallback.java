/*
 * Links one step of an AdMob bid chain to the next. When a load attempt finishes, it asks the
 * controller to continue the chain from the same iterator, with the same request, delegate,
 * placement, ad unit, start time, script name and session tag. When an ad loads, it notifies the
 * outer delegate if there is one, then passes the string loaded to the loaded callback.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

public final class ChainedAdLoadCallback implements AdLoadCallback2 {
    public final AdLoadCallback2 delegate;
    public final Function1<? super String, Unit> loadedCallback;
    public final AdMobController loader;
    /**
     * Handed back unchanged on each continuation, together with the other stored values.
     */
    public final Iterator adIterator;
    public final AdRequest adRequest;
    public final String placement;
    public final String adUnitId;
    /**
     * Passed on unchanged to each later step rather than taken again for each step.
     */
    public final long startTime;
    public final AdsScriptName scriptName;
    public final String sessionTag;

    public ChainedAdLoadCallback(
            AdLoadCallback2 delegate,
            Function1<? super String, Unit> loadedCallback,
            AdMobController loader,
            Iterator adIterator,
            AdRequest adRequest,
            String placement,
            String adUnitId,
            long startTime,
            AdsScriptName scriptName,
            String sessionTag
    ) {
        this.delegate = delegate;
        this.loadedCallback = loadedCallback;
        this.loader = loader;
        this.adIterator = adIterator;
        this.adRequest = adRequest;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.startTime = startTime;
        this.scriptName = scriptName;
        this.sessionTag = sessionTag;
    }

    /**
     * The fromValidation flag is ignored; the chain continues in the same way whatever its value.
     */
    @Override
    public void onLoadFinished(boolean fromValidation) {
        // Continue with the remaining entries of the chain
        loader.loadBidChain(
                adIterator,
                adRequest,
                delegate,
                placement,
                adUnitId,
                startTime,
                scriptName,
                loadedCallback,
                0,
                sessionTag
        );
    }

    @Override
    public void onAdsLoaded() {
        AdLoadCallback2 d = this.delegate;
        if (d != null) {
            d.onAdsLoaded();
        }
        // Runs even when the delegate is null, so the loaded callback hears of every loaded ad.
        loadedCallback.invoke("loaded");
    }
}
