/*
 * Sets a view's layout width in pixels, then requests layout so the change takes effect.
 */
package dots.internal;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewSizer {
    public static final void setViewWidth(int width, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
