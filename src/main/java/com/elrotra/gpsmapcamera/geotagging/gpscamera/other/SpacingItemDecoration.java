/*
 * Gives every RecyclerView item equal left, right and bottom spacing, and adds top spacing only at
 * layout position 0.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = spacing;
        rect.left = i;
        rect.right = i;
        rect.bottom = i;
        // For example, with spacing 16 the first item gets 16 above and below it, and later items
        // get 0 above, so each gap stays 16 rather than 32.
        if (recyclerView.getChildLayoutPosition(view) == 0) {
            rect.top = i;
        } else {
            rect.top = 0;
        }
    }
}
