package app.ui;

import callback.Listener;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the callback as delegate. The constructor accepts only a DefaultResultCallback.
 */
public final class CallbackWrapper implements Listener {
    public final Function1 delegate;

    public CallbackWrapper(DefaultResultCallback callback) {
        this.delegate = callback;
    }
}
