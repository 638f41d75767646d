/*
 * Supplies a view outline taken from a ShapeableImageView's shape appearance. getOutline reads
 * fields of the stored image view rather than the view it is passed, builds a ShapeDrawable on
 * first use, and sizes it to the image's destination rectangle before copying that drawable's
 * outline.
 */
package app.ui2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import app.shape.ShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Without a shape appearance model there is nothing to draw from, so the outline is left
        // untouched.
        if (this.view.shapeAppearanceModel == null) {
            return;
        }

        // The drawable that supplies the outline is created on first use.
        if (this.view.shadowDrawable == null) {
            this.view.shadowDrawable = new ShapeDrawable(this.view.shapeAppearanceModel);
        }

        // Rounding the float destination rectangle into the reused bounds Rect keeps each call
        // free of a new allocation.
        this.view.destination.round(bounds);
        this.view.shadowDrawable.setBounds(bounds);
        this.view.shadowDrawable.getOutline(outline);
    }
}
