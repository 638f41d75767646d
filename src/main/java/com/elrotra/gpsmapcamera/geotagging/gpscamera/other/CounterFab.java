/*
 * Floating action button that draws a circular count badge over itself. setCount clamps the count
 * and rebuilds the badge text through updateText. Once the view is laid out, setCount also
 * animates the badge scale through scaleProperty, and onDraw reads that scale for the circle
 * radius and the text size. onMeasure sizes badgeBounds from the measured "99+" text, and onDraw
 * moves those bounds into the corner chosen by badgeGravity. The count survives recreation by
 * being stored in the ExtendableSavedState bundle under Controller.STATE_KEY.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.core.graphics.ColorUtils;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.stateful.ExtendableSavedState;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import animation.ScaleProperty;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CounterFab extends FloatingActionButton {

    /**
     * The property wrapper for the scale value.
     */
    public final ScaleProperty scaleProperty = new ScaleProperty(
            CounterFab.this, Float.TYPE);
    /**
     * Converts 11 and 2 density-independent units to pixels; at density 2.0 that gives 22px text
     * and 4px padding.
     */
    public final float textSize = (11 * getResources().getDisplayMetrics().density);
    public final float padding = (2 * getResources().getDisplayMetrics().density);
    //Badge attributes
    public final Paint circlePaint;
    public final Paint textPaint;
    public final Rect textBounds;
    public final Rect badgeBounds;
    public final Rect layoutBounds;
    public final int animDuration;
    public final int badgeGravity;
    public int count;
    public float scale;
    public ObjectAnimator animator;
    public String countText;

    /**
     * The default constructor of the `CounterFab` class.
     *
     * @param context  A reference to the current context.
     * @param attributeSet The XML attributes of the view.
     * @param style The default style attribute.
     */
    public CounterFab(@NotNull Context context, @Nullable AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle and text edges.
        this.circlePaint = new Paint(1);
        this.circlePaint.setStyle(Paint.Style.FILL);

        this.textPaint = new Paint(1);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(Typeface.SANS_SERIF);

        this.textBounds = new Rect();
        // Measured once with "99+", the widest text a normal-size button shows, so the badge keeps
        // one size whatever the count; onMeasure and the text baseline in onDraw both rely on
        // these bounds.
        this.textPaint.getTextBounds("99+", 0, 3,
                this.textBounds);
        this.badgeBounds = new Rect();
        this.layoutBounds = new Rect();

        this.animDuration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.scale = 1.0F;
        this.animator = new ObjectAnimator();
        this.countText = "";

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.CounterFab, 0, 0);

        // Styled attributes are read by index. The text color defaults to -1, which is opaque
        // white; the badge color defaults to getDefaultBadgeColor(); the gravity defaults to 0,
        // which onDraw treats as top-right.
        this.textPaint.setColor(attributes.getColor(2, -1));
        this.circlePaint.setColor(attributes.getColor(0, this.getDefaultBadgeColor()));
        this.badgeGravity = attributes.getInt(1, 0);
        attributes.recycle();

        // Sets the initial text to "0"; getSize() already works here because the superclass
        // constructor has run.
        this.updateText();
    }

    /**
     * Gets the default badge color, derived from the button's background color.
     *
     * @return The default badge color.
     */
    private int getDefaultBadgeColor() {
        // The color is taken from the background tint list's default color if there is a tint,
        // otherwise from a plain ColorDrawable background, otherwise from circlePaint's current
        // color, which during construction is still the Paint default.
        int color;

        ColorStateList backgroundColor = this.getBackgroundTintList();
        if (backgroundColor != null) {
            color = backgroundColor.getDefaultColor();
        } else {
            Drawable background = this.getBackground();
            if (background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            } else {
                color = this.circlePaint.getColor();
            }
        }

        // Overlays Controller.BADGE_TINT on that color, so the badge becomes a tinted shade of the
        // button color.
        return ColorUtils.compositeColors(Controller.BADGE_TINT, color);
    }

    /**
     * Gets the current notification count.
     *
     * @return The current badge count.
     */
    public final int getCount() {
        return this.count;
    }

    /**
     * Sets the current count for the badge.
     *
     * @param count The new badge count.
     */
    public final void setCount(@IntRange(from = 0L) int count) {
        // Returning early for an unchanged count avoids restarting the animation.
        if (count == this.count) {
            return;
        }
        // Negative input is clamped to 0, which hides the badge once any running animation ends.
        this.count = count <= 0 ? 0 : count;

        this.updateText();
        // Before layout no animation starts and scale keeps its last value, which is 1.0
        // initially.
        if (ViewCompat.isLaidOut(this)) {
            float start = 0.0F;
            float end = 1.0F;
            // Reaching zero shrinks the badge from scale 1 to 0; any other count, even a change
            // from 3 to 5, regrows it from 0 to 1.
            if (this.count == 0) {
                start = 1.0F;
                end = 0.0F;
            }
            // Cancelling first keeps two animators from writing the scale at the same time.
            if (this.animator.isRunning()) {
                this.animator.cancel();
            }

            ObjectAnimator animator = ObjectAnimator.ofObject(
                    this, this.scaleProperty, null, new Float[]{start, end});
            animator.setInterpolator(Controller.ANIM_INTERPOLATOR);
            animator.setDuration((long)this.animDuration);
            animator.start();
            this.animator = animator;
        }
    }

    /**
     * Updates the badge text from the current count.
     */
    public final void updateText() {
        // Mini buttons cap the text at "9+" and other sizes at "99+": a count of 12 shows "12" on
        // a normal button and "9+" on a mini one, and 150 shows "99+" on either.
        if ((this.getSize() == FloatingActionButton.SIZE_MINI)) {
            this.countText = this.count > 9 ? "9+" : String.valueOf(this.count);
        } else {
            this.countText = this.count > 99 ? "99+" : String.valueOf(this.count);
        }
    }

    /**
     * Draws the badge on the canvas.
     *
     * @param canvas A reference to the canvas.
     */
    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        // The badge is skipped only when the count is 0 and no animation is running, so a
        // shrink-to-zero animation keeps drawing until it ends.
        boolean isLoading = this.count == 0 && !this.animator.isRunning();
        if (!isLoading) {

            boolean hasBoundsChanged = false;
            if (ViewCompat.isLaidOut(this)) {
                this.layoutBounds.set(0, 0, this.getWidth(), this.getHeight());
                this.j(this.layoutBounds);
                hasBoundsChanged = true;
            }

            Rect bounds = this.badgeBounds;
            int posX;
            int posY;
            if (hasBoundsChanged) {
                // Gravity 1 puts the badge bottom-left, 2 top-left and 3 bottom-right; 0 or any
                // other value puts it top-right, always inside layoutBounds.
                switch (this.badgeGravity) {
                    case 1:
                        posX = this.layoutBounds.left;
                        posY = this.layoutBounds.bottom - bounds.height();
                        break;
                    case 2:
                        posX = this.layoutBounds.left;
                        posY = this.layoutBounds.top;
                        break;
                    case 3:
                        posX = this.layoutBounds.left + this.layoutBounds.width() - bounds.width();
                        posY = this.layoutBounds.bottom - bounds.height();
                        break;
                    default:
                        posX = this.layoutBounds.left + this.layoutBounds.width() - bounds.width();
                        posY = this.layoutBounds.top;
                }

                bounds.offsetTo(posX, posY);
            }

            posX = bounds.centerX();
            posY = bounds.centerY();
            // The radius follows the animated scale: a 38px-wide badge at scale 0.5 gets a radius
            // of 9.5px.
            float radius = (float) bounds.width() / (float) 2 * this.scale;
            canvas.drawCircle((float) posX, (float) posY, radius, this.circlePaint);
            this.textPaint.setTextSize(this.textSize * this.scale);
            // Shifting the baseline down by half the "99+" text height centres the text vertically
            // on the badge centre.
            float TextRadius = (float) this.textBounds.height() / 2.0F;
            canvas.drawText(this.countText, (float) posX, (float) posY + TextRadius, this.textPaint);
        }
    }

    /**
     * Measures the view and sizes the badge bounds.
     *
     * @param widthMeasureSpec  The horizontal measurement specification.
     * @param heightMeasureSpec The vertical measurement specification.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The badge diameter is the larger "99+" dimension plus padding on each side: text 30px
        // wide and 12px tall with 4px padding gives a radius of 19 and a size of 38.
        float textRadius = Math.max(this.textBounds.width(), this.textBounds.height()) / (float) 2 + this.padding;
        int size = (int) (textRadius * (float) 2);

        boolean isLoading = this.getSize() == FloatingActionButton.SIZE_MINI;
        if (isLoading) {
            // Mini buttons inset the badge's top-left corner by half the radius, which makes the
            // badge smaller: radius 19 gives bounds from 9 to 38, a 29px square.
            int halfRadius = (int) (textRadius / (float)2);
            this.badgeBounds.set(halfRadius, halfRadius, size, size);
        } else {
            this.badgeBounds.set(0, 0, size, size);
        }
    }

    /**
     * Gets the state bundle map and retrieves the badge count.
     *
     * @param state The saved instance's state.
     */
    @Override
    public final void onRestoreInstanceState(@NotNull Parcelable state) {
        super.onRestoreInstanceState(state);
        if (!(state instanceof ExtendableSavedState)) {
            return;
        }
        Bundle extendableState = ((ExtendableSavedState)state).extendableStates.get(Controller.STATE_KEY);
        // A missing badge bundle restores a count of 0; setCount animates only if the view is
        // already laid out, and requestLayout then refreshes the bounds.
        this.setCount(extendableState != null ? extendableState.getInt("COUNT") : 0);
        this.requestLayout();
    }

    /**
     * Saves the instance's state and adds the badge count to the bundle map.
     *
     */
    @NotNull
    @Override
    public final Parcelable onSaveInstanceState() {
        // Casts the superclass state to ExtendableSavedState and adds the count under "COUNT", the
        // key onRestoreInstanceState reads back.
        ExtendableSavedState state = (ExtendableSavedState)super.onSaveInstanceState();
        state.extendableStates.put(Controller.STATE_KEY,
                BundleKt.bundleOf(new Pair[]{new Pair<>("COUNT", this.count)}));
        return state;
    }
}
