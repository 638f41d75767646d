package com.google.android.material.datepicker;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The app's binding of the location stamp with a map and an address (no coordinates), under the
 * short name its callers use: f is the map, h its progress bar, i the address.
 */
public final class d implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DigitalClock tvDateTime;
    public final TextView tvAddress;
    public final ShapeableImageView mapView;
    public final ProgressBar progressBar;
    public final ShapeableImageView f;
    public final ProgressBar h;
    public final TextView i;

    private d(View root) {
        rootView = (ConstraintLayout) root;
        tvDateTime = root.findViewById(R.id.tvDateTime);
        tvAddress = i = root.findViewById(R.id.tvAddress);
        mapView = f = root.findViewById(R.id.mapView);
        progressBar = h = root.findViewById(R.id.progressBar);
    }

    public static d a(View root) {
        return new d(root);
    }

    public final ConstraintLayout b() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
