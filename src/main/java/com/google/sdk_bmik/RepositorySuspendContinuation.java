/*
 * Coroutine continuation for AdsRepository.getFullAdsDetailsByName. On resume it stores the
 * result, sets the sign bit of label as the resumed-call marker and calls the method again with
 * itself, passing null for the name argument.
 */
package com.google.sdk_bmik;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl;

public final class RepositorySuspendContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public String key;

    public final AdsRepository repository;

    public RepositorySuspendContinuation(AdsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.getFullAdsDetailsByName((String) null, this);
    }
}
