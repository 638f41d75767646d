/*
 * Supplies view outlines, which Android uses for elevation shadows and outline clipping. The int
 * kind picks one of five target types: a Chip (0), a RoundRectClipDelegate (1), a PathClipDelegate
 * (2), a CornerRadiusShape (3) and a CircleImageView (any other kind; the one-argument constructor
 * passes 4). The target is cast on every call, so it must match the kind given at construction or
 * getOutline throws ClassCastException.
 */
package app.ui.material;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import shape.PathClipDelegate;
import shape.RoundRectClipDelegate;
import shape.ShapeClipDelegate;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import app.factory.CornerRadiusShape;

import diagnostics.Diagnostics;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public int kind;
    public final Object target;

    public ShapeOutlineProvider(CircleImageView view) {
        this(view, 4);
    }

    public ShapeOutlineProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        Object target = this.target;
        float min;
        switch (kind) {
            case 0:
                FailureCallback materialShapeDrawable = ((Chip) target).b;
                // With no b to take the outline from, alpha 0 makes the outline fully transparent,
                // so no shadow is cast.
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                RoundRectClipDelegate state = (RoundRectClipDelegate) target;
                // Nothing is set when there is no shape model or the mask bounds are empty, and
                // the outline stays as it was passed in.
                if (!(state.shapeModel == null || state.maskBounds.isEmpty())) {
                    RectF clip = state.maskBounds;
                    // The float bounds are truncated to int, so a left of 3.7 becomes 3, while the
                    // corner radius keeps its float value.
                    outline.setRoundRect((int) clip.left, (int) clip.top, (int) clip.right, (int) clip.bottom, state.cornerRadius);
                    return;
                }
                return;
            case 2:
                ShapeClipDelegate shapePath = (PathClipDelegate) target;
                // An empty clip path leaves the outline unset instead of giving it an empty path.
                if (!shapePath.clipPath.isEmpty()) {
                    outline.setPath(shapePath.clipPath);
                    return;
                }
                return;
            case 3:
                // A null view or outline is allowed here and leaves nothing to do.
                if (view != null && outline != null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    float[] cornerRadii = ((CornerRadiusShape) target).cornerRadii;
                    if (cornerRadii == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cornerRadii");
                        throw null;
                    }
                    boolean empty;
                    if (cornerRadii.length == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    if (!empty) {
                        // Only the first radius is used, for all four corners; an empty array ends
                        // in the NoSuchElementException below.
                        float radius = cornerRadii[0];
                        float viewWidth = (float) view.getWidth();
                        float viewHeight = (float) view.getHeight();
                        // The radius is capped at half of the shorter side
                        if (!(viewHeight <= 0.0f) && !(viewWidth <= 0.0f)) {
                            // For a 200x100 view the cap is 50, so a radius of 80 becomes 50 while
                            // 30 stays 30; a zero or negative width or height gives radius 0.
                            min = Math.min(viewHeight, viewWidth) / 2;
                            if (radius > min) {
                                int level = Diagnostics.level;
                            }
                            min = Math.min(radius, min);
                        } else {
                            min = 0.0f;
                        }
                        outline.setRoundRect(0, 0, width, height, min);
                        return;
                    }
                    throw new NoSuchElementException("Array is empty.");
                }
                return;
            default:
                // When u is true, the outline is taken from the view's background, as
                // ViewOutlineProvider.BACKGROUND does.
                if (((CircleImageView) target).u) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect bounds = new Rect();
                ((CircleImageView) target).c.roundOut(bounds);
                outline.setRoundRect(bounds, ((float) bounds.width()) / 2.0f);
                return;
        }
    }
}
