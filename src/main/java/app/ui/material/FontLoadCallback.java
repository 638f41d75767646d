/*
 * Reacts to asynchronous font loading for one of two targets picked by kind. Kind 0 holds a Chip:
 * when a font arrives, it sets the chip's text again and asks for a new layout and a redraw, and
 * load failures are ignored. Any other kind holds a g0_2: a success that isn't a fallback, or any
 * failure, sets its e to true and calls a() on the f0_2 from f.get() when that is not null.
 */
package app.ui.material;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.f0_2;
import com.google.android.material.internal.g0_2;

import fonts.FontCallback;

public final class FontLoadCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public FontLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromFallback) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                FailureCallback state = chip.b;
                // When shouldDrawText is false the chip's current text is set again unchanged, so
                // the text is reapplied whatever the flag's value.
                chip.setText(state.shouldDrawText ? state.text : chip.getText());
                // Both calls are needed because a new typeface can change the text's measured size
                // as well as how it looks.
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For non-Chip targets a fallback result is ignored; only a real retrieval sets e
                // and calls a().
                if (!fromFallback) {
                    g0_2 helper = (g0_2) target;
                    helper.e = true;
                    f0_2 callback = (f0_2) helper.f.get();
                    if (callback != null) {
                        callback.a();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontLoadFailed(int errorCode) {
        // Unlike success, failure sets e and calls a() with no fallback check; a Chip target keeps
        // its current font.
        switch (this.kind) {
            case 0:
                return;
            default:
                g0_2 helper = (g0_2) this.target;
                helper.e = true;
                f0_2 callback = (f0_2) helper.f.get();
                if (callback != null) {
                    callback.a();
                    return;
                }
                return;
        }
    }
}
