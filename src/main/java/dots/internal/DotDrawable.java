/*
 * A GradientDrawable subclass that adds no members, so it behaves exactly as GradientDrawable.
 */
package dots.internal;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {
}
