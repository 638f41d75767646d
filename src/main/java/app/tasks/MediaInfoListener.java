package app.tasks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0;
import com.inmobi.media.j9_2;

/**
 * Forwards MediaPlayer info events to a {@link q0} or {@link j9_2} target, selected by kind.
 */
public final class MediaInfoListener implements MediaPlayer.OnInfoListener {

    public final int kind; // 0=q0.a, otherwise j9_2.b
    /**
     * Any nonzero kind casts target to j9_2, so target must match kind.
     */
    public final Object target;

    public MediaInfoListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int _w, int _h) {
        // The result goes back to MediaPlayer, where true marks the info event as handled. Both
        // int arguments are passed through unchanged.
        switch (kind) {
            case 0:
                return q0.a((q0) target, mp, _w, _h);
            default:
                return j9_2.b((j9_2) target, mp, _w, _h);
        }
    }
}
