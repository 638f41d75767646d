package validation;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePredicate implements Matcher {
    public final ResultCallback predicate;
    public final Object value;

    public ValuePredicate(Object value, ResultCallback resultCallback) {
        this.predicate = resultCallback;
        this.value = value;
    }

    @Override
    public final Object getDefault() {
        return this.value;
    }

    @Override
    public final boolean accepts(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The callback must return a Boolean; another type throws ClassCastException, and null
        // throws NullPointerException.
        return ((Boolean) this.predicate.invoke(value)).booleanValue();
    }
}
