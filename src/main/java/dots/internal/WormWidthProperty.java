package dots.internal;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import n9.l0_2;

/**
 * The width read and written is always that of the indicator's j view. The object passed in is
 * only cast to View and is never sized.
 */
public final class WormWidthProperty extends FloatPropertyCompat {
    public final WormDotsIndicator indicator;

    public WormWidthProperty(WormDotsIndicator wormDotsIndicator) {
        super("DotsWidth");
        this.indicator = wormDotsIndicator;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object object) {
        View view = (View) object;
        l0_2.D(view, "object");
        View wormView = this.indicator.j;
        l0_2.A(wormView);
        // Reads the layout params width, which may be -1 or -2 for MATCH_PARENT or WRAP_CONTENT
        // rather than measured pixels.
        return wormView.getLayoutParams().width;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object object, float value) {
        View view = (View) object;
        l0_2.D(view, "object");
        WormDotsIndicator wormDotsIndicator = this.indicator;
        View wormView = wormDotsIndicator.j;
        l0_2.A(wormView);
        // The float is truncated toward zero, so 12.9 becomes 12. A relayout is requested after
        // the change.
        wormView.getLayoutParams().width = (int) value;
        View layoutView = wormDotsIndicator.j;
        l0_2.A(layoutView);
        layoutView.requestLayout();
    }
}
