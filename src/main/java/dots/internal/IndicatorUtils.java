/*
 * Groups unrelated static helpers with a class that implements many interfaces through small
 * instance methods that keep no state of their own. The static helpers cover drawing math, hex
 * colour parsing and size-unit to pixel conversion. Distances, and linear and radial gradient
 * shaders, are fitted to a width and height. They also cover long, double and string arithmetic
 * that rejects division by zero and throws IntegerOverflow when a long result would wrap.
 * getInstance guards creation of a shared n9.t_2 object with a lock.
 */
package dots.internal;

import ab.b0_2;
import ab.c0_2;
import ab.d0_2;
import ab.t_2;
import ab.u_2;
import ab.v_2;
import ab.w_2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import c1.g0_2;
import c1.i0_2;
import c1.k0_2;
import c1.y_2;
import c1.z_2;

import com.monetization.ads.exo.drm.q_2;
import com.yandex.div.evaluable.IntegerOverflow;

import ea.k_2;

import json.fields.be_2;
import json.fields.eb_2;
import json.fields.h5_2;
import json.fields.td_2;
import json.fields.v6_2;

import codelookup.j_2;

import if_.r_2;
import if_.s_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import qd.m_2;

import y0.j0_2;

/**
 * A single type serving many interfaces. The static fields are separate instances of it. Its
 * dialog helpers are in app.helper.ActivityHelper.
 */
public final class IndicatorUtils implements iap.IapConfig, aa.a_2, z_2, n0.c_2, i1.b_2, ib.h, if_.b_2, r_2, s_2, n1.a_2, ud.g_2 {
    public static final IndicatorUtils DEFAULT;
    public static final IndicatorUtils SHARED;
    public static final q_2 CONVERTER;
    public static final q_2 ALTERNATE_CONVERTER;
    public static final IndicatorUtils COMMON;
    public static final IndicatorUtils STANDARD;
    public static final IndicatorUtils GENERAL;
    public static final IndicatorUtils BASIC;
    public static final IndicatorUtils PLAIN;
    public static final i0_2 ENUM_CONVERTER;
    public static final n9.z_2 RESOLVER_CACHE;
    public static final IndicatorUtils SIMPLE;
    public static s.h cachedHandler;

    static {
        DEFAULT = new IndicatorUtils();
        SHARED = new IndicatorUtils();
        CONVERTER = new q_2(14);
        ALTERNATE_CONVERTER = new q_2(15);
        COMMON = new IndicatorUtils();
        STANDARD = new IndicatorUtils();
        GENERAL = new IndicatorUtils();
        BASIC = new IndicatorUtils();
        PLAIN = new IndicatorUtils();
        ENUM_CONVERTER = new i0_2(18);
        RESOLVER_CACHE = new n9.z_2();
        SIMPLE = new IndicatorUtils();
    }

    public IndicatorUtils() {
    }

    /**
     * Passes 10 to Intrinsics.R together with the view's display metrics, so the result varies with
     * screen density.
     */
    public static final float defaultDotSpacing(View view) {
        int dimensionMarker = k_2.d;
        Integer spacing = 10;
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
        return Intrinsics.R(spacing, displayMetrics);
    }

    /**
     * Maps the six type names to codes 1 to 6, so "color" gives 5; any other string, including
     * null since areEqual compares null-safely, gives 0.
     */
    public static int typeOf(String str) {
        return Intrinsics.areEqual(str, "string") ? 1 : Intrinsics.areEqual(str, "integer") ? 2 : Intrinsics.areEqual(str, "boolean") ? 3 : Intrinsics.areEqual(str, "number") ? 4 : Intrinsics.areEqual(str, "color") ? 5 : Intrinsics.areEqual(str, "url") ? 6 : 0;
    }

    /**
     * Only the default value is checked, and a null throws before the g_2 is built; the callback
     * is passed through as given.
     */
    public static ib.g_2 createVariable(Object obj, kotlin.jvm.functions.Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(obj, "default");
        return new ib.g_2(obj, resultCallback);
    }

    /**
     * Euclidean distance: each squared difference is computed in double and narrowed to float
     * before summing, so (0,0) to (3,4) gives 5.
     */
    public static final float distance(float Startx, float Starty, float Endx, float Endy) {
        double power = 2;
        return (float) Math.sqrt((float) Math.pow(Startx - Endx, power) + (float) Math.pow(Starty - Endy, power));
    }

    @Override
    public Object b() {
        return Boolean.FALSE;
    }

    /**
     * Accepts a value only when it is a Boolean, so Long 1 or the string "true" fails; null is
     * rejected by the parameter check first.
     */
    @Override
    public boolean c(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value instanceof Boolean;
    }

    @Override
    public j0_2 d(j0_2 value, w0.m_2 modifier) {
        return value;
    }

    /**
     * Converts degrees to radians and runs the gradient line through the box centre, with
     * endpoints at the centre plus and minus (cos·halfWidth, −sin·halfHeight); y is negated
     * because screen y grows downward. For angle 0 on a 100×50 box the line runs from (0,25) to
     * (100,25), and for 90 from (50,50) up to (50,0). Halves use integer division, so width 101
     * gives centre x 50. Null positions spread the colours evenly, and CLAMP repeats the end
     * colours past the line.
     */
    public static LinearGradient linearGradient(float angle, int[] colorsArray, int width, int height) {
        Intrinsics.checkNotNullParameter(colorsArray, "colors");
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        float rad = (float) (angle * 3.141592653589793d / 180.0f);
        float centerX = halfWidth;
        float cos = ((float) Math.cos(rad)) * centerX;
        float centerY = halfHeight;
        float sin = ((float) Math.sin(rad)) * centerY;
        return new LinearGradient(centerX - cos, centerY + sin, centerX + cos, centerY - sin, colorsArray, (float[]) null, Shader.TileMode.CLAMP);
    }

    /**
     * Each centre coordinate is either absolute (hb.e) or a fraction scaled by width or height
     * (hb.f_2), so 0.5 on a 200-wide box gives x 100; other subtypes throw
     * NoWhenBranchMatchedException. A fixed radius (hb.h) is used as is. Otherwise the mode from
     * z_2.c picks the smallest (0) or largest (1) value of edgeDistances, or the smallest (2) or
     * largest (3) of cornerDistances.
     */
    public static RadialGradient radialGradient(com.bumptech.glide.c_2 radius, y.a_2 centerX, y.a_2 centerY, int[] colorsArray, int width, int height) {
        float centerXPx;
        float centerYPx;
        float radiusPx;
        Intrinsics.checkNotNullParameter(radius, "radius");
        Intrinsics.checkNotNullParameter(centerX, "centerX");
        Intrinsics.checkNotNullParameter(centerY, "centerY");
        Intrinsics.checkNotNullParameter(colorsArray, "colors");
        if (centerX instanceof hb.e) {
            centerXPx = ((hb.e) centerX).x;
        } else {
            if (!(centerX instanceof hb.f_2)) {
                throw new NoWhenBranchMatchedException();
            }
            centerXPx = ((hb.f_2) centerX).x * width;
        }
        if (centerY instanceof hb.e) {
            centerYPx = ((hb.e) centerY).x;
        } else {
            if (!(centerY instanceof hb.f_2)) {
                throw new NoWhenBranchMatchedException();
            }
            centerYPx = ((hb.f_2) centerY).x * height;
        }
        m_2 edgeDistances = t9.a_2.Y0(new hb.g_2(0.0f, width, height, centerXPx, centerYPx, 0));
        m_2 cornerDistances = t9.a_2.Y0(new hb.g_2(width, height, 0.0f, centerXPx, centerYPx, 1));
        if (radius instanceof hb.h) {
            radiusPx = ((hb.h) radius).o;
        } else {
            if (!(radius instanceof hb.i_2)) {
                throw new NoWhenBranchMatchedException();
            }
            int mode = com.airbnb.lottie.z_2.c(((hb.i_2) radius).o);
            if (mode == 0) {
                Float minOf = rd.r_2.O0((Float[]) edgeDistances.getValue());
                Intrinsics.checkNotNull(minOf);
                radiusPx = minOf.floatValue();
            } else if (mode == 1) {
                Float maxOf = rd.r_2.M0((Float[]) edgeDistances.getValue());
                Intrinsics.checkNotNull(maxOf);
                radiusPx = maxOf.floatValue();
            } else if (mode == 2) {
                Float cornerMin = rd.r_2.O0((Float[]) cornerDistances.getValue());
                Intrinsics.checkNotNull(cornerMin);
                radiusPx = cornerMin.floatValue();
            } else {
                if (mode != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                Float cornerMax = rd.r_2.M0((Float[]) cornerDistances.getValue());
                Intrinsics.checkNotNull(cornerMax);
                radiusPx = cornerMax.floatValue();
            }
        }
        // RadialGradient rejects a radius that is not positive, so a zero or negative computed
        // radius falls back to 0.01.
        return new RadialGradient(centerXPx, centerYPx, radiusPx > 0.0f ? radiusPx : 0.01f, colorsArray, (float[]) null, Shader.TileMode.CLAMP);
    }

    /**
     * Expands the four accepted forms to eight hex digits in AARRGGBB order: "#rgb" doubles each
     * digit after an ff alpha, "#argb" doubles all four, "#rrggbb" gets an ff prefix and
     * "#aarrggbb" is used as is. Empty input, a missing '#', and lengths of 6, 8 or anything else
     * throw IllegalArgumentException. Non-hex digits make parseLong throw NumberFormatException.
     */
    public static int parseColor(String colorString) {
        String str;
        Intrinsics.checkNotNullParameter(colorString, "colorString");
        if (!(colorString.length() > 0)) {
            throw new IllegalArgumentException("Expected color string, actual string is empty".toString());
        }
        if (colorString.charAt(0) != '#') {
            throw new IllegalArgumentException("Unknown color ".concat(colorString).toString());
        }
        switch (colorString.length()) {
            case 4:
                char red = colorString.charAt(1);
                char green = colorString.charAt(2);
                char blue = colorString.charAt(3);
                str = new String(new char[]{'f', 'f', red, red, green, green, blue, blue});
                break;
            case 5:
                char alphaDigit = colorString.charAt(1);
                char redDigit = colorString.charAt(2);
                char greenDigit = colorString.charAt(3);
                char blueDigit = colorString.charAt(4);
                str = new String(new char[]{alphaDigit, alphaDigit, redDigit, redDigit, greenDigit, greenDigit, blueDigit, blueDigit});
                break;
            case 6:
            case 8:
            default:
                throw new IllegalArgumentException("Unknown color ".concat(colorString));
            case 7:
                String hex = colorString.substring(1);
                Intrinsics.checkNotNullExpressionValue(hex, "this as java.lang.String).substring(startIndex)");
                str = "ff".concat(hex);
                break;
            case 9:
                str = colorString.substring(1);
                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
                break;
        }
        Intrinsics.F(16);
        // Parsing as long and then narrowing lets alpha values above 7f through, where int parsing
        // would overflow; "#f00" becomes ffff0000, which narrows to -65536.
        return (int) Long.parseLong(str, 16);
    }

    /**
     * Units with ordinal 0 and 1 are converted through Intrinsics.P and Intrinsics.U0 with the metrics.
     * Ordinal 2 takes the raw value, clamped to the int range.
     */
    public static int toPixels(long value, td_2 sizeUnit, DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(sizeUnit, "unit");
        int ordinal = sizeUnit.ordinal();
        if (ordinal == 0) {
            return Intrinsics.P(value, displayMetrics);
        }
        if (ordinal == 1) {
            return Intrinsics.U0(value, displayMetrics);
        }
        if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        // Clamp values that do not fit into an int.
        long high = value >> 31;
        // value >> 31 is 0 or -1 exactly when the value fits in a signed 32-bit int; 3,000,000,000
        // shifts to 1 and returns Integer.MAX_VALUE, while -5 shifts to -1 and is returned
        // unchanged.
        return (high == 0 || high == -1) ? (int) value : value > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
    }

    /**
     * Both operands must be Long or both Double. Mixed types go to Intrinsics.Y0, and the throw after it
     * keeps anything from being returned. A zero divisor is rejected for doubles too, rather than
     * giving Infinity or NaN.
     */
    public static Number applyNumericOperator(w_2 operator, Object left, Object right) {
        double result;
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        // On both paths v_2 multiplies, t_2 divides and u_2 takes the remainder; any other w_2
        // subtype throws NoWhenBranchMatchedException.
        if (!(left instanceof Long) || !(right instanceof Long)) {
            if ((left instanceof Double) && (right instanceof Double)) {
                if (operator instanceof v_2) {
                    result = ((Number) right).doubleValue() * ((Number) left).doubleValue();
                } else if (operator instanceof t_2) {
                    // The == 0.0 test also matches -0.0, so 1.0 / -0.0 is rejected too.
                    if (((Number) right).doubleValue() == 0.0d) {
                        Intrinsics.Z0(left + " / " + right, "Division by zero is not supported.", null);
                        throw null;
                    }
                    result = ((Number) left).doubleValue() / ((Number) right).doubleValue();
                } else {
                    if (!(operator instanceof u_2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (((Number) right).doubleValue() == 0.0d) {
                        Intrinsics.Z0(left + " % " + right, "Division by zero is not supported.", null);
                        throw null;
                    }
                    // Java's double % keeps the sign of the left operand, so -7.5 % 2.0 gives
                    // -1.5.
                    result = ((Number) left).doubleValue() % ((Number) right).doubleValue();
                }
                return Double.valueOf(result);
            }
            Intrinsics.Y0(operator, left, right);
            throw null;
        }
        if (operator instanceof v_2) {
            long longValue = ((Number) left).longValue() * ((Number) right).longValue();
            // When both absolute values fit in 31 bits, the OR shifted by 31 is zero and the
            // product cannot overflow, so no further check runs. Otherwise the product is divided
            // back by right and compared with left. Long.MIN_VALUE * -1 is caught separately,
            // because that division wraps back to MIN_VALUE and would match. For example, 2^32 *
            // 2^32 wraps to 0, and 0 / 2^32 is not 2^32, so IntegerOverflow is thrown.
            if ((Math.abs(((Number) left).longValue()) | Math.abs(((Number) right).longValue())) >>> 31 != 0 && (((!Intrinsics.areEqual(right, (Object) 0L)) && longValue / ((Number) right).longValue() != ((Number) left).longValue()) || (Intrinsics.areEqual(left, Long.MIN_VALUE) && Intrinsics.areEqual(right, -1L)))) {
                throw new IntegerOverflow(left + " * " + right);
            }
            return Long.valueOf(longValue);
        }
        if (operator instanceof t_2) {
            if (Intrinsics.areEqual(right, (Object) 0L)) {
                Intrinsics.Z0(left + " / " + right, "Division by zero is not supported.", null);
                throw null;
            }
            // Long division truncates toward zero, so -7 / 2 gives -3.
            return Long.valueOf(((Number) left).longValue() / ((Number) right).longValue());
        }
        if (!(operator instanceof u_2)) {
            throw new NoWhenBranchMatchedException();
        }
        if (Intrinsics.areEqual(right, (Object) 0L)) {
            Intrinsics.Z0(left + " % " + right, "Division by zero is not supported.", null);
            throw null;
        }
        // The remainder takes the sign of left, so -7 % 3 gives -1.
        return Long.valueOf(((Number) left).longValue() % ((Number) right).longValue());
    }

    /**
     * With strings only concatenation is allowed, and subtraction goes to Intrinsics.Y0. Longs are
     * checked for overflow, doubles are not, and mixed types are rejected.
     */
    public static Object applyAddSubOperator(d0_2 operator, Object left, Object right) {
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        if ((left instanceof String) && (right instanceof String)) {
            // On every path c0_2 adds and b0_2 subtracts; for two strings the result is left
            // followed by right, so "ab" and "cd" give "abcd".
            if (operator instanceof c0_2) {
                return left + ((String) right);
            }
            Intrinsics.Y0(operator, left, right);
            throw null;
        }
        if ((left instanceof Long) && (right instanceof Long)) {
            if (operator instanceof c0_2) {
                long sum = ((Number) right).longValue() + ((Number) left).longValue();
                // A sum overflows only when its sign differs from both operands, which makes both
                // XORs negative and so their AND negative; Long.MAX_VALUE + 1 wraps to
                // Long.MIN_VALUE and throws.
                if (((((Number) right).longValue() ^ sum) & (((Number) left).longValue() ^ sum)) < 0) {
                    throw new IntegerOverflow(left + " + " + right);
                }
                return sum;
            }
            if (operator instanceof b0_2) {
                long difference = ((Number) left).longValue() - ((Number) right).longValue();
                // A difference overflows only when the operands differ in sign and the result's
                // sign differs from left; Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE, both XORs
                // are negative and IntegerOverflow is thrown.
                if (((((Number) right).longValue() ^ ((Number) left).longValue()) & (((Number) left).longValue() ^ difference)) < 0) {
                    throw new IntegerOverflow(left + " - " + right);
                }
                return difference;
            }
            throw new NoWhenBranchMatchedException();
        }
        if (!(left instanceof Double) || !(right instanceof Double)) {
            Intrinsics.Y0(operator, left, right);
            throw null;
        }
        if (operator instanceof c0_2) {
            return Double.valueOf(((Number) right).doubleValue() + ((Number) left).doubleValue());
        }
        if (operator instanceof b0_2) {
            return Double.valueOf(((Number) left).doubleValue() - ((Number) right).doubleValue());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Finds where two strings differ by trimming their common prefix and then their common suffix.
     * It returns the prefix length, then the length of the differing middle in the second
     * argument, then in the first. The work is done with the shorter string first; a longer first
     * argument gets a swapped call whose last two values are swapped back. For "abc" and "abxc"
     * the prefix is 2, the trailing "c" matches, and the result is (2, 1, 0).
     */
    public static j_2 commonAffixDiff(String charSequence, String charSequence2) {
        if (charSequence.length() > charSequence2.length()) {
            j_2 swapped = commonAffixDiff(charSequence2, charSequence);
            return new j_2(swapped.a, swapped.c, swapped.b);
        }
        int length = charSequence2.length() - 1;
        int lengthDifference = charSequence2.length() - charSequence.length();
        int prefix = 0;
        // The prefix stops one short of the longer string's length and at the shorter's end, so
        // for "ab" and "ab" it reaches 1 and the last character is left to the suffix scan.
        while (prefix < length && prefix < charSequence.length() && charSequence.charAt(prefix) == charSequence2.charAt(prefix)) {
            prefix++;
        }
        // Walks back from the longer string's last index, pairing it with the index
        // lengthDifference lower in the shorter one, and stops before the suffix reaches into the
        // prefix; for "" and "ab" the shorter index starts at -1, giving (0, 2, 0).
        while (true) {
            int shorterIndex = length - lengthDifference;
            if (shorterIndex < prefix || charSequence.charAt(shorterIndex) != charSequence2.charAt(length)) {
                break;
            }
            length--;
        }
        int end = length + 1;
        return new j_2(prefix, end - prefix, (end - prefix) - lengthDifference);
    }

    /**
     * Resolves each template field through the expression resolver. The font size is converted by
     * unit ordinal as in toPixels, except that ordinal 2 keeps the raw long, without clamping,
     * before it becomes a float. A missing shadow, or a missing x or y offset within it, gives 0
     * for that offset. The last field is resolved and narrowed to an int.
     */
    public static sb.a_2 createTextStyle(be_2 textStyleTemplate, DisplayMetrics displayMetrics, y9.b_2 typefaceProvider, wb.f_2 expressionResolver) {
        float resolvePx;
        float resolvePx2;
        Intrinsics.checkNotNullParameter(textStyleTemplate, "<this>");
        Intrinsics.checkNotNullParameter(typefaceProvider, "typefaceProvider");
        Intrinsics.checkNotNullParameter(expressionResolver, "resolver");
        long fontSizeValue = ((Number) textStyleTemplate.a.a(expressionResolver)).longValue();
        td_2 sizeUnit = (td_2) textStyleTemplate.b.a(expressionResolver);
        Intrinsics.checkNotNullParameter(sizeUnit, "unit");
        int ordinal = sizeUnit.ordinal();
        Number fontSize;
        if (ordinal == 0) {
            fontSize = Intrinsics.P(fontSizeValue, displayMetrics);
        } else if (ordinal == 1) {
            fontSize = Intrinsics.U0(fontSizeValue, displayMetrics);
        } else if (ordinal == 2) {
            fontSize = fontSizeValue;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        float fontSizePx = fontSize.floatValue();
        Typeface resolveTypeface = Intrinsics.j0((v6_2) textStyleTemplate.c.a(expressionResolver), typefaceProvider);
        eb_2 shadowTemplate = textStyleTemplate.d_3;
        h5_2 offsetX;
        if (shadowTemplate == null || (offsetX = shadowTemplate.a) == null) {
            resolvePx = 0.0f;
        } else {
            resolvePx = Intrinsics.k1(offsetX, displayMetrics, expressionResolver);
        }
        h5_2 offsetY;
        if (shadowTemplate == null || (offsetY = shadowTemplate.b) == null) {
            resolvePx2 = 0.0f;
        } else {
            resolvePx2 = Intrinsics.k1(offsetY, displayMetrics, expressionResolver);
        }
        return new sb.a_2(fontSizePx, resolveTypeface, resolvePx, resolvePx2, ((Number) textStyleTemplate.e.a(expressionResolver)).intValue());
    }

    /**
     * Double-checked creation: an existing n9.t_2.d is returned without locking. Otherwise the
     * check is repeated under a lock on this object, and if still empty a new instance is built
     * from context and n9.t_2.c and stored. Only the context of the creating call is used.
     */
    public n9.t_2 getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        n9.t_2 current = n9.t_2.d;
        if (current != null) {
            return current;
        }
        n9.t_2 existing;
        synchronized (this) {
            existing = n9.t_2.d;
            if (existing == null) {
                return n9.t_2.d = new n9.t_2(context, n9.t_2.c);
            }
        }
        return existing;
    }

    /**
     * UnknownHostException from getAllByName passes through unchanged, while a
     * NullPointerException from it is rethrown as UnknownHostException with the original as cause,
     * so callers see a single exception type.
     */
    public List lookup(String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
            return rd.r_2.Z0(allByName);
        } catch (NullPointerException e) {
            UnknownHostException unknownHost = new UnknownHostException(Intrinsics.W0(hostname, "Broken system behaviour for dns lookup of "));
            unknownHost.initCause(e);
            throw unknownHost;
        }
    }

    public IndicatorUtils(int[] values, ValueAnimator valueAnimator) {
    }

    /**
     * Returns k0_2.a whatever signature is passed.
     */
    @Override
    public y_2 a(g0_2 signature) {
        return k0_2.a;
    }
}
