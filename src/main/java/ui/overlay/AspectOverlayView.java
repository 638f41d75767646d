/*
 * Draws a dimming overlay with a see-through window. computeContentRect sizes a rectangle of
 * aspectWidth:aspectHeight to sizeScale of the limiting viewport side, centres it horizontally and
 * places it vertically by verticalBias. onDraw then fills the viewport minus that rectangle with
 * fillPaint and strokes short L-shaped marks at its four corners with strokePaint. The rectangle
 * is recomputed on every measure and layout, or on demand through refreshContentRect, and the view
 * never consumes touches.
 */
package ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims everything outside a centered rectangle of a given aspect ratio and marks the
 * rectangle's corners.
 */
public final class AspectOverlayView extends View {

    public final Paint fillPaint, strokePaint;
    public final Path path;
    public int strokeWidth = 0, cornerRadius = 0;
    /**
     * Changing these does not move the window by itself; call refreshContentRect or wait for the
     * next measure or layout.
     */
    public float aspectWidth = 1f, aspectHeight = 1f, sizeScale = 0.75f, verticalBias = 0.5f;
    public Rect contentRect;

    public AspectOverlayView(Context context) {
        super(context);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        path = new Path();
        // EVEN_ODD treats the region inside both the hole outline and the viewport outline as
        // outside, so the window stays unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until a measure or layout with a positive size has produced a
        // rectangle.
        if (contentRect == null) return;

        int viewportWidth = getWidth(), viewportHeight = getHeight();
        float left = contentRect.left, top = contentRect.top, right = contentRect.right, bot = contentRect.bottom;
        float stroke = strokeWidth, radius = cornerRadius;

        if (radius > 0f) {
            // The corner curve is capped below the arm length: strokeWidth 4 and cornerRadius 10
            // give r = min(10, 3) = 3, while a strokeWidth of 1 or less gives r = 0 and
            // square-looking corners.
            float r = Math.min(radius, Math.max(stroke - 1f, 0f));

            // Filled rounded-rect hole via EVEN_ODD on outer viewport rect + inner hole
            path.reset();
            path.moveTo(left, top + r);
            path.quadTo(left, top, left + r, top);
            path.lineTo(right - r, top);
            path.quadTo(right, top, right, top + r);
            path.lineTo(right, bot - r);
            path.quadTo(right, bot, right - r, bot);
            path.lineTo(left + r, bot);
            path.quadTo(left, bot, left, bot - r);
            path.lineTo(left, top + r);
            path.moveTo(0f, 0f);
            path.lineTo(viewportWidth, 0f);
            path.lineTo(viewportWidth, viewportHeight);
            path.lineTo(0f, viewportHeight);
            path.lineTo(0f, 0f);
            canvas.drawPath(path, fillPaint);

            // Corner marks with rounded corners
            path.reset();
            // Each mark runs strokeWidth along one edge into the corner and strokeWidth out along
            // the other, so strokeWidth sets the arm length here.
            path.moveTo(left, top + stroke);
            path.lineTo(left, top + r);
            path.quadTo(left, top, left + r, top);
            path.lineTo(left + stroke, top);
            path.moveTo(right - stroke, top);
            path.lineTo(right - r, top);
            path.quadTo(right, top, right, top + r);
            path.lineTo(right, top + stroke);
            path.moveTo(right, bot - stroke);
            path.lineTo(right, bot - r);
            path.quadTo(right, bot, right - r, bot);
            path.lineTo(right - stroke, bot);
            path.moveTo(left + stroke, bot);
            path.lineTo(left + r, bot);
            path.quadTo(left, bot, left, bot - r);
            path.lineTo(left, bot - stroke);
            canvas.drawPath(path, strokePaint);
        } else {
            // Square corners: simple rect geometry
            path.reset();
            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right, bot);
            path.lineTo(left, bot);
            path.lineTo(left, top);
            path.moveTo(0f, 0f);
            path.lineTo(viewportWidth, 0f);
            path.lineTo(viewportWidth, viewportHeight);
            path.lineTo(0f, viewportHeight);
            path.lineTo(0f, 0f);
            canvas.drawPath(path, fillPaint);

            path.reset();
            path.moveTo(left, top + stroke);
            path.lineTo(left, top);
            path.lineTo(left + stroke, top);
            path.moveTo(right - stroke, top);
            path.lineTo(right, top);
            path.lineTo(right, top + stroke);
            path.moveTo(right, bot - stroke);
            path.lineTo(right, bot);
            path.lineTo(right - stroke, bot);
            path.moveTo(left + stroke, bot);
            path.lineTo(left, bot);
            path.lineTo(left, bot - stroke);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        computeContentRect(right - left, bottom - top);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeContentRect(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass through to the views beneath the overlay.
        return false;
    }

    public final void refreshContentRect() {
        computeContentRect(getWidth(), getHeight());
    }

    public final void computeContentRect(int viewportWidth, int viewportHeight) {
        // A zero or negative size keeps the previous rectangle, which is still null if no valid
        // size has arrived yet.
        if (viewportWidth <= 0 || viewportHeight <= 0) return;

        float viewportAspect = (float) viewportWidth / viewportHeight;
        float contentAspect = aspectWidth / aspectHeight;
        int width, height;

        // When the viewport is relatively narrower than the content, width is the limit: 1000x2000
        // at 16:9 gives width 750 and height round(750 / 1.778) = 422.
        if (viewportAspect <= contentAspect) {
            width = Math.round(viewportWidth * sizeScale);
            height = Math.round(width / contentAspect);
        } else {
            // Otherwise height is the limit: 2000x1000 at 1:1 gives height 750 and width 750.
            height = Math.round(viewportHeight * sizeScale);
            width = Math.round(height * contentAspect);
        }

        int left = (viewportWidth - width) / 2;
        // verticalBias 0 pins the window to the top and 1 to the bottom; for 1000x2000 with height
        // 422 and bias 0.5, top = round(1578 * 0.5) = 789 and left = (1000 - 750) / 2 = 125.
        int top = Math.round((viewportHeight - height) * verticalBias);
        contentRect = new Rect(left, top, left + width, top + height);
    }
}
