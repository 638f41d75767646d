package com.google.android.exoplayer2.analytics;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Map snapshot callback; kind picks the screen. Kind 19: the camera stamp's map (MainActivity),
 * kind 20: the template editor's preview (TemplateActivity). The snapshot goes into the image view
 * and the screen's map progress bar is hidden.
 */
public final class b_2 implements GoogleMap.SnapshotReadyCallback {
    public final int kind;
    public final Object activity;
    public final ShapeableImageView view;

    public b_2(int kind, Object activity, ShapeableImageView view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        ProgressBar progressBar = kind == 20 ? ((TemplateActivity) activity).getBinding().pbLoadingMap
                : ((MainActivity) activity).getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
