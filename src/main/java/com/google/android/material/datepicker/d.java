package com.google.android.material.datepicker;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A binding that R8 merged for two layouts, under the short name its callers use. The location stamp with a map and
 * an address (no coordinates; a(View)): f is the map, h its progress bar, i the address. The share screen (mode 1):
 * d_3 the back icon, e the done text, f the photo, g its card, h the label, i the list of share targets, j the title.
 */
public final class d implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DigitalClock tvDateTime;
    public final TextView tvAddress;
    public final ShapeableImageView mapView;
    public final ProgressBar progressBar;
    public final View d_3;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final int mode;

    private d(View root) {
        rootView = (ConstraintLayout) root;
        tvDateTime = root.findViewById(R.id.tvDateTime);
        i = tvAddress = root.findViewById(R.id.tvAddress);
        f = mapView = root.findViewById(R.id.mapView);
        h = progressBar = root.findViewById(R.id.progressBar);
        d_3 = e = g = j = null;
        mode = 0;
    }

    public d(ConstraintLayout root, AppCompatImageView backIcon, TextView doneText, AppCompatImageView photo,
             CardView photoCard, TextView label, RecyclerView targets, TextView title, int mode) {
        rootView = root;
        tvDateTime = null;
        tvAddress = null;
        mapView = null;
        progressBar = null;
        d_3 = backIcon;
        e = doneText;
        f = photo;
        g = photoCard;
        h = label;
        i = targets;
        j = title;
        this.mode = mode;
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
