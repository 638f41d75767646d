/*
 * Holds the suspended state of AdsController.onUpdateRemoteConfig between resumptions, in the form
 * of a Kotlin coroutine continuation. The fields keep values the suspend function needs after it
 * resumes, and invokeSuspend re-enters that function with this object so it can continue from the
 * stored label.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.google.firebase.remoteconfig.ConfigUpdate;

public final class ConfigFetchContinuation extends wd.c_2 {
    public ConfigUpdate configUpdate;
    public Context context;
    public FullAdsDto fullAdsDto;
    /**
     * Value delivered to the coroutine on resumption, read by onUpdateRemoteConfig after re-entry.
     */
    public Object result;
    public final AdsController outer;
    public AdsController service;
    /**
     * Records the suspension point that onUpdateRemoteConfig should jump to when resumed.
     */
    public int label;

    public ConfigFetchContinuation(AdsController adsController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = adsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on re-entry; the resumed function takes its saved state
        // from this continuation.
        return this.outer.onUpdateRemoteConfig(null, null, this);
    }
}
