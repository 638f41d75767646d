/*
 * Forwards list results and messages from a DataCallback to an optional ResultListener, as
 * onSuccess and onError.
 */
package com.google.sdk_bmik;

import java.util.List;

public final class ListResultCallback implements DataCallback {

    public final callbacks.ResultListener listener;


    public ListResultCallback(callbacks.ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onItemsLoaded(List items) {
        callbacks.ResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onSuccess(items);
        }
    }

    @Override
    public final void onMessage(String message) {
        // A null message throws NullPointerException even when no listener is set, because the
        // check comes first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "error");
        callbacks.ResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onError(message);
        }
    }
}
