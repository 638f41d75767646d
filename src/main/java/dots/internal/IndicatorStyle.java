/*
 * Enumerates three indicator styles, each carrying a default dot size, an attribute array from
 * R$styleable, and four integers named offset, startWidth, endWidth and steps that are stored
 * unchanged.
 */
package dots.internal;

import com.tbuonomo.viewpagerdotsindicator.R$styleable;

public enum IndicatorStyle {
    DEFAULT(8.0f, R$styleable.b, 2, 4, 5, 3),
    SPRING(4.0f, R$styleable.a, 1, 4, 5, 2),
    WORM(4.0f, R$styleable.c, 1, 3, 4, 2);
    
    public final int[] attrs;
    public final int endWidth;
    public final float dotSize;
    public final int offset;
    public final int startWidth;
    public final int steps;
    
    IndicatorStyle(float dotSize, int[] attrs, int offset, int startWidth, int endWidth, int steps) {
        this.dotSize = dotSize;
        this.attrs = attrs;
        this.offset = offset;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.steps = steps;
    }
}
