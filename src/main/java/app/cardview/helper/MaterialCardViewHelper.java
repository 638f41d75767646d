/*
 * Builds the background, foreground, ripple and checked-icon drawables of a MaterialCardView and
 * keeps them in step with its shape, padding and checked state. The constructor reads styled
 * attributes into a ShapeModel, and setShapeAppearance pushes that model to every ShapedDrawable
 * that exists at the time. updateBackground and updateForeground install the drawables on the
 * card, each wrapped by wrapForeground in an inset that matches compat padding.
 * createForegroundLayers lazily stacks the ripple, the foreground shape and the checked icon.
 * updateCheckedIconPosition and setChecked then place and fade the icon in layer 2, and
 * getMaxInset supplies the corner-dependent offsets used for insets and content padding.
 */
package app.cardview.helper;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anim.AnimationDefaults;
import com.airbnb.lottie.q_2;
import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;
import common.CornerStyle;
import model.ShapeModelBuilder;
import ripple.RippleStates;
import shape.CutCorner;
import shape.RoundedCorner;
import shape.ShapeModel;
import shape.ShapedDrawable;

public final class MaterialCardViewHelper {
    /**
     * cos 45° is about 0.7071, so 1 - COS_45 (about 0.2929) times a radius is how far the midpoint
     * of a rounded corner's arc lies in from each edge.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0D));
    public static final ColorDrawable TRANSPARENT_DRAWABLE;
    public final ShapedDrawable cardBackground;
    public final MaterialCardView cardView;

    /**
     * Duration in milliseconds of a full unchecked-to-checked animation; setChecked scales it by
     * the distance still left to travel.
     */
    public final int checkedDuration;
    public int checkedIconMargin;
    public ValueAnimator checkAnimator;
    public final int uncheckedDuration;
    /**
     * Runs from 0 (unchecked, icon hidden) to 1 (checked, icon shown) and is the start value of
     * the next check animation.
     */
    public float checkedProgress = 0.0F;
    /**
     * Only the END and BOTTOM bits are tested, in updateCheckedIconPosition.
     */
    public int checkedIconGravity;
    public int checkedIconSize;
    public int strokeWidth;

    /**
     * Current shape; setShapeAppearance keeps the background, foreground and ripple shapes in step
     * with it.
     */
    public ShapeModel shapeAppearanceModel;
    /**
     * Whichever drawable updateForeground last chose; it is compared by identity so an unchanged
     * foreground is not set again.
     */
    public Drawable foregroundDrawable;
    public final ShapedDrawable foregroundShape;
    /**
     * Stays null until createForegroundLayers builds the ripple.
     */
    public ShapedDrawable rippleShape;
    /**
     * When true, updateBackground leaves the card's background as it is.
     */
    public boolean backgroundDisabled;
    public boolean checkable;
    public final TimeInterpolator checkInterpolator;
    /**
     * Checked icon shown in layer 2 of layerDrawable; it is TRANSPARENT_DRAWABLE when no icon is
     * set.
     */
    public Drawable contentDrawable;
    /**
     * Built once by createForegroundLayers and reused after that.
     */
    public LayerDrawable layerDrawable;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ColorStateList tintList;

    /**
     * Each side is added to the corner offset in updateContentPadding before being passed on to
     * the card.
     */
    public final Rect bounds = new Rect();


    static {
        // Only created on API 28 and lower, so on newer versions TRANSPARENT_DRAWABLE is null, and
        // so is the icon layer when there is no icon.
        TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    public MaterialCardViewHelper(MaterialCardView cardView, AttributeSet safeCastTo, int defStyleAttr) {
        this.backgroundDisabled = false;
        this.cardView = cardView;
        // The background is styled from the same attribute set and default style attribute as the
        // card itself.
        this.cardBackground = new ShapedDrawable(cardView.getContext(), safeCastTo, defStyleAttr, 2132018337);
        this.cardBackground.initialize(cardView.getContext());
        this.cardBackground.applyState();

        // The builder starts from the background's resolved model, so the attribute read below
        // changes only the corner size and keeps the rest of the shape.
        ShapeModel shapeAppearance = this.cardBackground.state.shapeModel;
        ShapeModelBuilder materialShapeDrawableState = new ShapeModelBuilder(shapeAppearance);
        TypedArray cardViewAttrs = cardView.getContext().obtainStyledAttributes(safeCastTo, R.styleable.h, defStyleAttr, 2132017479);
        // When the attribute at index 3 is absent, the shape keeps the background's corner sizes.
        if (cardViewAttrs.hasValue(3))
            materialShapeDrawableState.setCornerSize(cardViewAttrs.getDimension(3, 0.0F));
        // Must be created before setShapeAppearance on the next line; otherwise that call's null
        // check would skip it and it would never receive the model.
        this.foregroundShape = new ShapedDrawable();
        this.setShapeAppearance(new ShapeModel(materialShapeDrawableState));

        // AnimationDefaults.INTERPOLATOR is passed as the fallback interpolator.
        this.checkInterpolator = CornerStyle.resolveInterpolator(cardView.getContext(), 2130969659,
                AnimationDefaults.INTERPOLATOR);

        // 300 ms is passed as the fallback for both the check and the uncheck duration.
        this.checkedDuration = CornerStyle.resolveDuration(cardView.getContext(), 2130969649, 300);
        this.uncheckedDuration = CornerStyle.resolveDuration(cardView.getContext(), 2130969648, 300);
        // Recycled only after its last read, the corner size above.
        cardViewAttrs.recycle();
    }

    /**
     * For a corner size of 16, a rounded corner gives about 0.2929 × 16 ≈ 4.69 and a cut corner
     * gives 16 / 2 = 8. Any other corner style gives 0.
     */
    public static float calculateCornerInset(CornerStyle cornerShape, float size) {
        if (cornerShape instanceof RoundedCorner) {
            return (float) ((1.0D - COS_45) * size);
        } else if (cornerShape instanceof CutCorner) {
            return size / 2.0F;
        }
        return 0.0F;
    }

    /**
     * Returns the largest inset of the four corners. The top-left size comes from
     * getTopLeftCornerSize, while the other three resolve the model's sizes against the
     * background's current bounds, so the result can change when the card is resized.
     */
    public final float getMaxInset() {
        CornerStyle topLeftCornerSize = this.shapeAppearanceModel.topLeftCorner;
        ShapedDrawable cardBackgroundDrawable = this.cardBackground;
        return Math.max(Math.max(
                        calculateCornerInset(topLeftCornerSize, cardBackgroundDrawable.getTopLeftCornerSize()),
                        calculateCornerInset(shapeAppearanceModel.topRightCorner, cardBackgroundDrawable.state.shapeModel.topRightSize.getSize(cardBackgroundDrawable.getBoundsRect()))),
                Math.max(calculateCornerInset(shapeAppearanceModel.bottomRightCorner, cardBackgroundDrawable.state.shapeModel.bottomRightSize.getSize(cardBackgroundDrawable.getBoundsRect())),
                        calculateCornerInset(shapeAppearanceModel.bottomLeftCorner, cardBackgroundDrawable.state.shapeModel.bottomLeftSize.getSize(cardBackgroundDrawable.getBoundsRect()))));
    }

    public final LayerDrawable createForegroundLayers() {
        // The ripple is created once; its mask is rippleShape, which clips the ripple to the
        // card's shape, and it has no content layer.
        if (this.rippleDrawable == null) {
            int[] rippleStroke = RippleStates.STATE_SET;
            this.rippleShape = new ShapedDrawable(this.shapeAppearanceModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShape);
        }

        if (this.layerDrawable == null) {
            // Layer order from bottom to top is ripple, foreground shape, checked icon. Index 2
            // gets the id so that setCheckedIcon can later swap the icon by id.
            this.layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.foregroundShape, this.contentDrawable});
            this.layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.layerDrawable;
    }

    /**
     * With compat padding, the vertical inset is 1.5 × max elevation and the horizontal inset is 1
     * × max elevation, each plus getMaxInset when hasShadowInset holds. For example, an elevation
     * of 4 with no shadow inset gives insetY = 6 and insetX = 4. Without compat padding, every
     * inset is 0.
     */
    public final CardInsetDrawable wrapForeground(Drawable drawable) {
        int insetY;
        int insetX;
        MaterialCardView cardView = this.cardView;
        if (cardView.getUseCompatPadding()) {
            insetY = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5F)
                    + (this.hasShadowInset() ? getMaxInset() : 0.0F));
            insetX = (int) Math.ceil(
                    cardView.getMaxCardElevation()
                            + (this.hasShadowInset() ? getMaxInset() : 0.0F));
        } else {
            insetY = 0;
            insetX = 0;
        }
        // The constructor order is left, top, right, bottom, so the X inset goes on both sides and
        // the Y inset goes on top and bottom.
        return new CardInsetDrawable(drawable, insetX, insetY, insetX, insetY);
    }

    public final void updateCheckedIconPosition(int width, int height) {
        // Does nothing until createForegroundLayers has built the layers.
        if (this.layerDrawable != null) {
            MaterialCardView cardView = this.cardView;
            int verticalPadding;
            int horizontalPadding;
            if (cardView.getUseCompatPadding()) {
                // Doubled because the compat inset is applied on both opposite sides of the card.
                verticalPadding = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5F
                        + (this.hasShadowInset() ? getMaxInset() : 0.0F)) * 2.0F);
                horizontalPadding = (int) Math.ceil((cardView.getMaxCardElevation()
                        + (this.hasShadowInset() ? getMaxInset() : 0.0F)) * 2.0F);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }

            // 8388613 is Gravity.END, 80 is Gravity.BOTTOM
            int gravity = this.checkedIconGravity;
            boolean alignEnd = (gravity & 0x800005) == 8388613;
            boolean alignBottom = (gravity & 0x50) == 80;
            // The four values are layer insets measured from each edge. For example, with width
            // 200, margin 16, icon size 24, no padding and END gravity: left = 200 − 16 − 24 = 160
            // and right = 16, so the icon spans 160 to 184.
            int left = alignEnd ? width - checkedIconMargin - checkedIconSize - horizontalPadding : checkedIconMargin;
            int bottom = alignBottom ? checkedIconMargin : height - checkedIconMargin - checkedIconSize - verticalPadding;
            int right = alignEnd ? checkedIconMargin : width - checkedIconMargin - checkedIconSize - horizontalPadding;
            int top = alignBottom ? height - checkedIconMargin - checkedIconSize - verticalPadding : checkedIconMargin;

            // Mirror the horizontal insets for right-to-left layouts
            int insetLeft;
            int insetRight;
            if (ViewCompat.getLayoutDirection(cardView) == 1) {
                insetLeft = right;
                insetRight = left;
            } else {
                insetLeft = left;
                insetRight = right;
            }
            // Layer 2 is the checked icon; the other layers keep their insets.
            this.layerDrawable.setLayerInset(2, insetLeft, top, insetRight, bottom);
        }
    }


    /**
     * Does nothing when no checked icon is set.
     */
    public final void setChecked(boolean checked, boolean animate) {
        final Drawable drawable = this.contentDrawable;
        if (drawable != null) {
            if (animate) {
                final float end = checked ? 1.0F : 0.0F;
                // The fraction of the path still left. For example, checking from progress 0.25
                // gives 0.75, so a 300 ms check duration becomes 225 ms.
                final float percentFinished = checked ? 1.0F - this.checkedProgress : this.checkedProgress;

                final ValueAnimator valueAnimator = this.checkAnimator;
                // The running animation is cancelled first, so two animators never drive the same
                // progress.
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    this.checkAnimator = null;
                }

                this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, end);
                this.checkAnimator.addUpdateListener(new q_2(this, 3));
                this.checkAnimator.setInterpolator(this.checkInterpolator);
                this.checkAnimator.setDuration(
                        (long) ((checked ? this.checkedDuration : this.uncheckedDuration) * percentFinished));
                this.checkAnimator.start();
            } else {
                // Without animation, the icon is fully shown or hidden at once and progress snaps
                // to the end value.
                drawable.setAlpha(checked ? 255 : 0);
                this.checkedProgress = checked ? 1.0F : 0.0F;
            }
        }
    }

    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            // The mutate call keeps the tint below from changing other drawables that share the
            // icon's state.
            this.contentDrawable = DrawableCompat.wrap(checkedIcon).mutate();
            DrawableCompat.setTintList(this.contentDrawable, this.tintList);
            // Brings the new icon's alpha and progress in line with the card's current checked
            // state, without animating.
            this.setChecked(this.cardView.isChecked(), false);
        } else {
            // On API levels above 28, TRANSPARENT_DRAWABLE is null.
            this.contentDrawable = TRANSPARENT_DRAWABLE;
        }

        LayerDrawable layerDrawable = this.layerDrawable;
        // If the layers do not exist yet, createForegroundLayers picks up contentDrawable when it
        // builds them.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.contentDrawable);
        }
    }

    /**
     * In the constructor, rippleShape is still null at this point, so only the background and
     * foreground shapes are updated.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearanceModel = shapeAppearance;

        ShapedDrawable cardBackgroundDrawable = this.cardBackground;
        cardBackgroundDrawable.setShapeAppearanceModel(shapeAppearance);
        // fallbackShadow is set whenever the shape is not a plain rounded rectangle.
        cardBackgroundDrawable.fallbackShadow = !cardBackgroundDrawable.isRoundRect();

        ShapedDrawable foregroundShapeDrawable = this.foregroundShape;
        if (foregroundShapeDrawable != null) {
            foregroundShapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        ShapedDrawable rippleShapeDrawable = this.rippleShape;
        if (rippleShapeDrawable != null) {
            rippleShapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final boolean hasShadowInset() {
        // All three must hold: corner overlap prevention, a rounded-rectangle background and
        // compat padding.
        return this.cardView.getPreventCornerOverlap()
                && this.cardBackground.isRoundRect()
                && this.cardView.getUseCompatPadding();
    }

    /**
     * True if the card is clickable. Otherwise it walks up through each parent that the card, or
     * the parent before it, shares state with, and returns whether the last view reached is
     * clickable.
     */
    public final boolean hasClickableTarget() {
        final View cardView = this.cardView;

        // First check if the view is itself clickable
        if (cardView.isClickable()) return true;

        View currentView = cardView;

        // Traverse up the parents that share this view's state
        while (currentView.isDuplicateParentStateEnabled() && currentView.getParent() instanceof View) {
            currentView = (View) currentView.getParent();
        }

        // Return the clickable state of the last view reached
        return currentView.isClickable();
    }

    public final void updateForeground() {
        final Drawable oldDrawable = this.foregroundDrawable;

        // Determine the new drawable based on whether the view has clickable targets
        Drawable newDrawable = hasClickableTarget() ? this.createForegroundLayers() : this.foregroundShape;
        this.foregroundDrawable = newDrawable;

        // Update the foreground only if the drawable has changed
        if (oldDrawable != newDrawable) {
            View cardView = this.cardView;
            // An existing inset foreground keeps its insets and only its child drawable is
            // swapped; otherwise a new inset wrapper is built.
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(newDrawable);
            } else {
                cardView.setForeground(this.wrapForeground(newDrawable));
            }
        }
    }

    public final void updateContentPadding() {
        MaterialCardView cardView = this.cardView;

        // Determine if corner insets are needed
        boolean shouldApplyInsets = (cardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect())
                || this.hasShadowInset();

        // Calculate assumed padding based on inset conditions
        float cornerInset = shouldApplyInsets ? getMaxInset() : 0.0F;

        // Calculate the radius adjustment based on corner overlap prevention and compat padding
        float radiusAdjustment = (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding())
                ? (float) ((1.0 - COS_45) * cardView.getCardViewRadius())
                : 0.0F;

        // Adjust content padding by the difference between corner inset and radius adjustment
        int offsetPadding = (int) (cornerInset - radiusAdjustment);

        // Set the adjusted padding for the card view content
        cardView.b(
                bounds.left + offsetPadding,
                bounds.top + offsetPadding,
                bounds.right + offsetPadding,
                bounds.bottom + offsetPadding);
    }

    public final void updateBackground() {
        // The background is skipped while backgroundDisabled is set, but the foreground on the
        // next line is always wrapped again.
        if (!backgroundDisabled) {
            this.cardView.setBackgroundInternal(this.wrapForeground(this.cardBackground));
        }
        this.cardView.setForeground(this.wrapForeground(this.foregroundDrawable));
    }

}
