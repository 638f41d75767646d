package validation;

import callback.ResultCallback;

/**
 * Callback that returns its argument as given, null included.
 */
public final class Identity implements ResultCallback {

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
