/*
 * Inflates the map_fragment layout as a ConstraintLayout root. It also holds the GoogleMap that
 * MapReadyCallback stores once the map is ready.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.GoogleMap;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import kotlin.jvm.internal.Intrinsics;

public final class MapFragment extends BaseAdFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Null until MapReadyCallback.onMapReady runs for this fragment.
     */
    public GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.map_fragment, container, false);
        // A null inflate result throws with the message rootView instead of returning null.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            return constraintLayout;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
