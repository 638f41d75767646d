/*
 * A StateMutator whose b(position) acts only for kind 0. It casts the indicator to DotsIndicator,
 * sets the width of the view at position in its b list to getDotsSize() truncated to int, then
 * calls d(position). Other kinds ignore the call. A kind-0 listener on any other BaseDotsIndicator
 * fails with ClassCastException.
 */
package dots.internal;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class PagerListener extends StateMutator {
    public final int kind;
    public final BaseDotsIndicator indicator;

    public PagerListener(BaseDotsIndicator baseDotsIndicator, int kind) {
        this.kind = kind;
        this.indicator = baseDotsIndicator;
    }

    @Override // dots.internal.StateMutator
    public final void b(int position) {
        switch (this.kind) {
            case 0:
                DotsIndicator dotsIndicator = (DotsIndicator) this.indicator;
                Object obj = dotsIndicator.b.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "dots[position]");
                View view = (View) obj;
                ViewSizer.setViewWidth((int) dotsIndicator.getDotsSize(), view);
                dotsIndicator.d(position);
                return;
            default:
                return;
        }
    }
}
