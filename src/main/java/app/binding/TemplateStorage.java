/*
 * Looks up the stamp views by ID in a root it is given, and exposes most of them under two names.
 * Every bind factory builds the binding the same way, so one ID set serves each stamp layout. An
 * ID missing from a layout leaves its fields null, with no error.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the location stamp layouts that show an address with coordinates (top banner, side
 * panel, watermark). A view the stamp does not have is null.
 */
public final class TemplateStorage implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DigitalClock tvDateTime;
    public final TextView tvAddress, tvLat, tvLon, tvAltitude;
    public final ShapeableImageView mapView;
    public final ProgressBar progressBar;
    // The same views under the names the stamp editor reads.
    public final TextView addressView;
    public final View latitudeView, longitudeView, altitudeView, mapProgress;

    /**
     * The root must be a ConstraintLayout, or the cast throws ClassCastException. Missing IDs are
     * not checked here, so a field can be null.
     */
    private TemplateStorage(View root) {
        rootView = (ConstraintLayout) root;
        tvDateTime = root.findViewById(R.id.tvDateTime);
        // The chained assignment makes tvAddress and addressView the same TextView.
        tvAddress = addressView = root.findViewById(R.id.tvAddress);
        tvLat = root.findViewById(R.id.tvLat);
        tvLon = root.findViewById(R.id.tvLon);
        tvAltitude = root.findViewById(R.id.tvAltitude);
        mapView = root.findViewById(R.id.mapView);
        progressBar = root.findViewById(R.id.progressBar);
        // These read fields that were just assigned, so each alias refers to the same view as its
        // tv-named field, typed as View.
        latitudeView = tvLat;
        longitudeView = tvLon;
        altitudeView = tvAltitude;
        mapProgress = progressBar;
    }

    /**
     * bind, bindAlternate, bindThird, bindPrimary, bindSecondary and bindTertiary all build the
     * same binding from the given root; none of them inflates or checks a layout.
     */
    public static TemplateStorage bind(View root) {
        return new TemplateStorage(root);
    }

    public static TemplateStorage bindAlternate(View root) {
        return new TemplateStorage(root);
    }

    public static TemplateStorage bindThird(View root) {
        return new TemplateStorage(root);
    }

    public static TemplateStorage bindPrimary(View root) {
        return new TemplateStorage(root);
    }

    public static TemplateStorage bindSecondary(View root) {
        return new TemplateStorage(root);
    }

    public static TemplateStorage bindTertiary(View root) {
        return new TemplateStorage(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
