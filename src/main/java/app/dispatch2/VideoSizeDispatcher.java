/*
 * Forwards MediaPlayer video size changes to a static handler on one of two view classes, chosen
 * by a kind code. The player, width and height are passed through unchanged.
 */
package app.dispatch2;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.VideoContainerView;
import com.inmobi.media.VideoPlayerView;

public final class VideoSizeDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeDispatcher(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // kind selects which view type receives the size change
        switch (this.kind) {
            // The stored view is cast to the class the kind selects. Kind 0 therefore needs a
            // VideoContainerView and every other kind needs a VideoPlayerView; otherwise the cast
            // throws ClassCastException.
            case 0:
                VideoContainerView.handleVideoSizeChanged((VideoContainerView) this.view, mp, width, height);
                return;
            default:
                VideoPlayerView.handleVideoSizeChanged((VideoPlayerView) this.view, mp, width, height);
                return;
        }
    }
}
