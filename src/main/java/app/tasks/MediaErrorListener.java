package app.tasks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0;
import com.inmobi.media.j9_2;

/**
 * Forwards MediaPlayer error events to a {@link q0} or {@link j9_2} target, selected by kind.
 */
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final int kind; // 0=q0.b, otherwise j9_2.a
    /**
     * Any nonzero kind casts target to j9_2, so target must match kind.
     */
    public final Object target;

    public MediaErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onError(MediaPlayer mp, int _w, int _h) {
        // The result goes back to MediaPlayer. If it is false, MediaPlayer also calls its
        // OnCompletionListener.
        switch (kind) {
            case 0:
                return q0.b((q0) target, mp, _w, _h);
            default:
                return j9_2.a((j9_2) target, mp, _w, _h);
        }
    }
}
