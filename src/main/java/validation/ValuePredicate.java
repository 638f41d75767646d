/*
 * Pairs a fallback value with a function that decides whether a value is accepted.
 */
package validation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePredicate implements Matcher {
    public final Function1 predicate;
    public final Object value;

    public ValuePredicate(Object value, Function1 resultCallback) {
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
        // The function must return a Boolean; any other result throws ClassCastException, and a
        // null result throws on unboxing.
        return ((Boolean) this.predicate.invoke(value)).booleanValue();
    }
}
