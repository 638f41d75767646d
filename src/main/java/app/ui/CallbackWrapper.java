package app.ui;

import callback.Listener;
import results.ResultCallback;

/**
 * Keeps the callback as delegate. The constructor accepts only a DefaultResultCallback.
 */
public final class CallbackWrapper implements Listener {
    public final ResultCallback delegate;

    public CallbackWrapper(DefaultResultCallback callback) {
        this.delegate = callback;
    }
}
