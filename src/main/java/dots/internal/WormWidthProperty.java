/*
 * Exposes a width as a float property named "DotsWidth" for androidx dynamic animations. Both
 * accessors ignore the animated object apart from a null check and work on the indicator's view j,
 * which must be set. Reading returns that view's layout width; writing stores a new width and
 * requests layout so it is applied.
 */
package dots.internal;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class WormWidthProperty extends FloatPropertyCompat {
    public final WormDotsIndicator indicator;

    public WormWidthProperty(WormDotsIndicator wormDotsIndicator) {
        super("DotsWidth");
        this.indicator = wormDotsIndicator;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "object");
        View wormView = this.indicator.j;
        Intrinsics.checkNotNull(wormView);
        return wormView.getLayoutParams().width;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object object, float value) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "object");
        WormDotsIndicator wormDotsIndicator = this.indicator;
        View wormView = wormDotsIndicator.j;
        Intrinsics.checkNotNull(wormView);
        // The float is truncated, so an animated value of 12.9 is stored as 12.
        wormView.getLayoutParams().width = (int) value;
        View layoutView = wormDotsIndicator.j;
        Intrinsics.checkNotNull(layoutView);
        layoutView.requestLayout();
    }
}
