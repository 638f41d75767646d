/*
 * Resume step for CoreController2.showResumeAds. It stores the value it is resumed with, sets the
 * highest bit of stateFlags, and calls showResumeAds again, passing itself.
 */
package com.google.sdk_bmik;

import android.app.Activity;

final public class ActivityContinuation extends wd.c_2 {
    public Activity activity;
    public int stateFlags;
    public final CoreController2 owner;
    public Object result;
    public CoreController2 store;

    public ActivityContinuation(CoreController2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        stateFlags |= 0x80000000;
        return owner.showResumeAds(this);
    }
}
