/*
 * Holds suspension state for CoreController's getDefaultXml path; when resumed it stores the
 * incoming value and re-enters that path with itself as the continuation.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;

import android.content.Context;

public final class DefaultXmlContinuation extends wd.c_2 {
    public Context result;
    public CoreController tempOwner;
    public Object label;
    public int context;
    public final CoreController owner;

    public DefaultXmlContinuation(CoreController coreController, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = coreController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value goes into label, not result; result and tempOwner are not written
        // here.
        this.label = $result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.context |= Integer.MIN_VALUE;
        return CoreController._access$getDefaultXml(this.owner, null, this);
    }
}
