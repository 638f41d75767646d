/*
 * Text span that applies a given Typeface object rather than a family name, on both draw and
 * measure, so measured widths match the drawn text. applyCustomTypeFace fakes any bold or italic
 * that the paint's old typeface had but the new one lacks.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }

    public static void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface typeface = paint.getTypeface();
        int oldStyle = typeface == null ? 0 : typeface.getStyle();
        // These are the style bits the old typeface had and the new one lacks: old BOLD_ITALIC (3)
        // with a BOLD typeface (1) gives 2, so only italic is faked, with a -0.25 skew.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
