/*
 * Coroutine continuation for AdsController.getListUserBilling. On resume it stores the result,
 * sets the sign bit of label, which is the state-machine marker for a resumed call, and calls
 * getListUserBilling again with itself so the method can carry on from its saved state.
 */
package com.google.sdk_bmik;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl;

public final class ListUserBillingContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AdsController repository;

    public ListUserBillingContinuation(AdsController repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.getListUserBilling(this);
    }
}
