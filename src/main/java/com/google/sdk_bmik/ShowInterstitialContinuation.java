/*
 * Carries state for a suspended CoreController.showFullAds call, with fields for the activity,
 * screen, tag, show callback and result, and re-enters that function when resumed.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import app.controller.CoreController;

public final class ShowInterstitialContinuation extends wd.c_2 {

    public final CoreController owner;
    public Activity activity;
    public String screen;
    public String tag;
    public callbacks.AdsShowCallback adsModel;
    public CoreController result;
    public Object resultValue;
    public int labelFlags;

    public ShowInterstitialContinuation(CoreController coreController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = coreController;
    }

    // Resumes the suspended showFullAds call with this continuation
    @Override
    public final Object invokeSuspend(Object p1) {
        this.resultValue = p1;
        // Only the sign bit is set and the other bits are kept, so labelFlags 2 becomes
        // 0x80000002. The null arguments are passed together with this continuation as the final
        // argument.
        this.labelFlags |= Integer.MIN_VALUE;
        return CoreController.showFullAds(this.owner, null, null, null, null, this);
    }
}
