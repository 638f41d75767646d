package com.fyber;

import android.view.View;

/**
 * Holds the views of a small two-view layout; kind says which layout was bound (2 the clock
 * card's banner slot, 15 the compass camera page, 17 a home menu card, 18 a map type row, 20 a
 * template option). c is the root view, d_3 and e_3 are the two views the caller passed.
 */
public final class a_2 {
    public final View c;
    public final int kind;
    public final Object d_3;
    public final Object e_3;

    public a_2(View root, int kind, Object first, Object second) {
        this.c = root;
        this.kind = kind;
        this.d_3 = first;
        this.e_3 = second;
    }

    /**
     * Binds the compass screens' top bar (layout_compass_header): d_3 the back button, e_3 the
     * title.
     */
    public static a_2 c(View view) {
        int id = com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.back_btn;
        View back = view.findViewById(id);
        if (back != null) {
            id = com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.title_text;
            View title = view.findViewById(id);
            if (title != null) {
                return new a_2(view, 1, back, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds the clock stamp's banner slot (clock_banner in the clock card, ClockCardBinding
     * variant 1); the slot has no child views of its own, so d_3 and e_3 stay null.
     */
    public static a_2 b(View view) {
        return new a_2(view, 2, null, null);
    }

    /** The root view. */
    public final View u() {
        return this.c;
    }
}
