package androidx.camera.video.internal.audio;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable posted to a list; kind 12 (the stamp editor's template list) scrolls it to the
 * selected position.
 */
public final class g_2 implements Runnable {
    public final RecyclerView list;
    public final int position;
    public final int kind;

    public g_2(RecyclerView list, int position, int kind) {
        this.list = list;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        list.scrollToPosition(position);
    }
}
