package app.tasks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.q0;
import com.inmobi.media.j9_2;

/**
 * Forwards MediaPlayer completion events to a {@link q0} or {@link j9_2} target, selected by kind.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind; // 0=q0.a, otherwise j9_2.a
    /**
     * Any nonzero kind casts target to j9_2, so target must match kind.
     */
    public final Object target;

    public MediaCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Each completion event is forwarded exactly once, to whichever target kind selects.
        switch (kind) {
            case 0:
                q0.a((q0) target, mp);
                break;
            default:
                j9_2.a((j9_2) target, mp);
                break;
        }
    }
}
