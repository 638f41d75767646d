// Stand-in for image-support's ImageBadgeView (no registry serves the library): an image view with a
// small counter badge in its top-right corner. The app reaches the badge settings through b.a():
// a is the number shown (0 hides the badge); b, l and s are further settings the app sets, kept as given.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    public final Badge b = new Badge();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageBadgeView(Context context) {
        super(context);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Settings settings = b.a();
        if (settings.a <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        float cx = getWidth() - radius;
        float cy = radius;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(settings.a), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /** Holds the badge's settings. */
    public static final class Badge {
        private final Settings settings = new Settings();

        public Settings a() {
            return settings;
        }
    }

    /** The badge's settings, under the names the app uses. */
    public static final class Settings {
        public int a;
        public int b;
        public boolean l;
        public int s;
    }
}
