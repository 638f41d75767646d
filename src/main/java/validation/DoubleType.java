/*
 * Describes a Double value type with a 0.0 default and a scaled, rounded read.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

import lottie.parser.g0_2;
import lottie.parser.o_2;

public final class DoubleType implements Matcher, g0_2 {
    public static final DoubleType INSTANCE = new DoubleType();

    @Override
    public Object getDefault() {
        return Double.valueOf(0.0d);
    }

    @Override
    public boolean accepts(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only Double passes; Float and Integer values are rejected.
        return value instanceof Double;
    }

    @Override
    public Object f(t.d reader, float scale) throws t.b_2 {
        // Rounds after scaling: 2.4 at scale 2 gives 4.8, which rounds to 5.
        return Math.round(o_2.d(reader) * scale);
    }
}
