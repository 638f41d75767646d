/*
 * Reacts to a view's layout changes with one of five actions picked by the stored type and applied
 * to the stored target. The target must be of the class that type expects, or the cast throws
 * ClassCastException. Type 0 fits an overlay to its owner's view, and type 1 records the view's
 * screen position and visible frame. Every other type detaches this listener and then notifies its
 * target, so those actions run on the first layout change only.
 */
package com.google.android.material.navigation;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function0;

import anchor.AnchorTracker;
import callbacks.LayoutReadyCallback;
import checks.NullChecks;
import com.bumptech.glide.j_2;
import overlay.OverlayDrawable;
import app.ui.SharedValueProvider;

public final class b_2 implements View.OnLayoutChangeListener {
    public final Object c;
    public final int b;

    public b_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int visible = 0;
        int type = this.b;
        Object target = this.c;
        // The type selects which action runs for the target.
        switch (type) {
            case 0:
                g_2 owner = (g_2) target;
                // A value of 0 means View.VISIBLE; a hidden or gone view leaves the drawable
                // untouched, and so does a null G.
                if (owner.o.getVisibility() == 0) {
                    OverlayDrawable drawable = owner.G;
                    if (drawable != null) {
                        visible = 1;
                    }
                    if (visible != 0) {
                        Rect rect = new Rect();
                        View view2 = owner.o;
                        view2.getDrawingRect(rect);
                        drawable.setBounds(rect);
                        drawable.updateAnchor(view2, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:

                AnchorTracker tracker = (AnchorTracker) target;
                int mode = AnchorTracker.DEFAULT_MODE;
                tracker.getClass();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Only the x coordinate is kept; location[1] is discarded.
                tracker.anchorScreenX = location[0];
                view.getWindowVisibleDisplayFrame(tracker.visibleFrame);
                return;
            case 2:
                NullChecks.checkNotNull(view, "view");
                // Removing before the callback makes the action fire once, since later layouts no
                // longer reach this listener.
                view.removeOnLayoutChangeListener(this);
                ((j_2) target).d(SharedValueProvider.variantOne);
                return;
            case 3:
                NullChecks.checkNotNull(view, "view");
                view.removeOnLayoutChangeListener(this);
                ((Function0) target).invoke();
                return;
            // Any type other than 0 to 3 lands here.
            default:
                NullChecks.checkNotNull(view, "view");
                view.removeOnLayoutChangeListener(this);
                ((LayoutReadyCallback) target).onLayoutReady();
                return;
        }
    }
}
