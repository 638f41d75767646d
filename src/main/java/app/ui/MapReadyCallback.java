/*
 * Stores the ready GoogleMap in the static MainActivity.googleMap field, where it is shared by
 * every MainActivity instance.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

public final class MapReadyCallback implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        MainActivity.googleMap = googleMap;
    }
}
