/*
 * A Runnable that performs work on an indicator, chosen by kind. Kinds 0 and 2, and any other
 * value, just call e() on the indicator. Kind 1 first makes the number of image views in the
 * indicator's list b match the adapter's count. It then calls f() and sets every view's width to
 * the indicator's e value. If the adapter asks for animation, it resets the adapter and attaches a
 * fresh StateMutator from b(). Kind 1 needs the adapter field h to be set, because every read of
 * it goes through checkNotNull and throws when it is null.
 */
package dots.internal;

import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorUpdater implements Runnable {
    public final int kind;
    public final BaseDotsIndicator indicator;

    public IndicatorUpdater(BaseDotsIndicator baseDotsIndicator, int kind) {
        this.kind = kind;
        this.indicator = baseDotsIndicator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        BaseDotsIndicator baseDotsIndicator = this.indicator;
        switch (kind) {
            case 0:
                int firstMarker = BaseDotsIndicator.i;
                Intrinsics.checkNotNullParameter(baseDotsIndicator, "this$0");
                baseDotsIndicator.e();
                return;
            case 1:
                int secondMarker = BaseDotsIndicator.i;
                Intrinsics.checkNotNullParameter(baseDotsIndicator, "this$0");
                int size = baseDotsIndicator.b.size();
                DotsAdapter dotsAdapter = baseDotsIndicator.h;
                Intrinsics.checkNotNull(dotsAdapter);
                // With too few views, a(index) is called once per missing view, so 3 views and a
                // count of 5 give a(0) and a(1).
                if (size < dotsAdapter.getCount()) {
                    DotsAdapter missingAdapter = baseDotsIndicator.h;
                    Intrinsics.checkNotNull(missingAdapter);
                    int missing = missingAdapter.getCount() - baseDotsIndicator.b.size();
                    for (int index = 0; index < missing; index++) {
                        baseDotsIndicator.a(index);
                    }
                } else {
                    int currentSize = baseDotsIndicator.b.size();
                    DotsAdapter checkAdapter = baseDotsIndicator.h;
                    Intrinsics.checkNotNull(checkAdapter);
                    // With too many views, g() is called once per extra view, so 4 views and a
                    // count of 1 give three calls; equal sizes change nothing.
                    if (currentSize > checkAdapter.getCount()) {
                        int existingDots = baseDotsIndicator.b.size();
                        DotsAdapter excessAdapter = baseDotsIndicator.h;
                        Intrinsics.checkNotNull(excessAdapter);
                        int excess = existingDots - excessAdapter.getCount();
                        for (int index = 0; index < excess; index++) {
                            baseDotsIndicator.g();
                        }
                    }
                }
                // Resizing happens before this point, so the width loop below also covers views
                // that were just added.
                baseDotsIndicator.f();
                // Every view's layout width becomes e truncated to int, so 8.7 gives 8.
                for (ImageView imageView : (ArrayList<ImageView>) baseDotsIndicator.b) {
                    ViewSizer.setViewWidth((int) baseDotsIndicator.e, imageView);
                }
                DotsAdapter animationAdapter = baseDotsIndicator.h;
                Intrinsics.checkNotNull(animationAdapter);
                // The adapter is reset before the new mutator is attached, and the mutator's a is
                // then called with 0.0 and the adapter's current active index.
                if (animationAdapter.needsAnimation()) {
                    DotsAdapter resetAdapter = baseDotsIndicator.h;
                    Intrinsics.checkNotNull(resetAdapter);
                    resetAdapter.resetAnimator();
                    StateMutator mutator = baseDotsIndicator.b();
                    DotsAdapter attachAdapter = baseDotsIndicator.h;
                    Intrinsics.checkNotNull(attachAdapter);
                    attachAdapter.attachAnimator(mutator);
                    DotsAdapter indexAdapter = baseDotsIndicator.h;
                    Intrinsics.checkNotNull(indexAdapter);
                    mutator.a(0.0f, indexAdapter.getActiveIndex());
                    return;
                }
                return;
            case 2:
                int thirdMarker = BaseDotsIndicator.i;
                Intrinsics.checkNotNullParameter(baseDotsIndicator, "this$0");
                baseDotsIndicator.e();
                return;
            default:
                Intrinsics.checkNotNullParameter(baseDotsIndicator, "$baseDotsIndicator");
                baseDotsIndicator.e();
                return;
        }
    }
}
