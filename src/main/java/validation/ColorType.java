/*
 * Describes an Integer value type: an opaque-black default, an Integer-only check, a scaled read
 * from a reader, and registration of seven encoder classes.
 */
package validation;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import kotlin.jvm.internal.Intrinsics;

import lottie.parser.g0_2;

import y3.o_2;

public final class ColorType implements Matcher, g0_2, Configurator {
    public static final ColorType INSTANCE = new ColorType();
    /**
     * A second, separate instance; ColorType has no fields, so both instances behave the same.
     */
    public static final ColorType INSTANCE_ALT = new ColorType();

    // Opaque black.
    @Override
    public Object getDefault() {
        return -16777216;
    }

    @Override
    public boolean accepts(Object value) {
        // Throws for null before the type test, so null is never silently rejected.
        Intrinsics.checkNotNullParameter(value, "value");
        return value instanceof Integer;
    }

    @Override
    public void configure(EncoderConfig encoderConfig) {
        encoderConfig.registerEncoder(o_2.class, y3.e.a);
        encoderConfig.registerEncoder(b4.a_2.class, y3.a_2.a);
        encoderConfig.registerEncoder(b4.g_2.class, y3.g_2.a);
        encoderConfig.registerEncoder(b4.e.class, y3.d.a);
        encoderConfig.registerEncoder(b4.d.class, y3.c_2.a);
        encoderConfig.registerEncoder(b4.b_2.class, y3.b_2.a);
        encoderConfig.registerEncoder(b4.f_2.class, y3.f_2.a);
    }

    @Override
    public Object f(t.d reader, float scale) throws t.b_2 {
        // Scales the value that is read; for example, 3 at scale 2 gives 6.
        return s.o_2.d(reader) * scale;
    }
}
