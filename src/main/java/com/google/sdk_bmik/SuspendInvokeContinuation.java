/*
 * Continuation for AdsController.loadSecondTimeOpenAds. It keeps the controller, activity and
 * state label between suspension points. On resume it stores the incoming result and calls that
 * function again with itself, returning whatever the call returns.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public AdsController controller;
    public Object result;
    public Activity activity;
    public final AdsController currentOwner;
    public int label;

    public SuspendInvokeContinuation(AdsController currentOwner, Continuation2 completion) {
        super(completion);
        this.currentOwner = currentOwner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The activity argument is null here; the activity field of this continuation holds the
        // value kept across resumptions.
        return this.currentOwner.loadSecondTimeOpenAds((Activity) null, this);
    }
}
