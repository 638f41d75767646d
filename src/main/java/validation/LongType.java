/*
 * Describes a Long value type with a 0L default and a scaled read.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

import lottie.parser.g0_2;
import lottie.parser.o_2;

public final class LongType implements Matcher, g0_2 {
    public static final LongType INSTANCE = new LongType();

    @Override
    public Object getDefault() {
        return 0L;
    }

    @Override
    public boolean accepts(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only Long passes, so a boxed Integer such as 5 is rejected.
        return value instanceof Long;
    }

    @Override
    public Object f(t.d reader, float scale) throws t.b_2 {
        return o_2.b(reader, scale);
    }
}
