/*
 * Finishes map setup once Google Maps delivers the map. It stores the map in the fragment, turns
 * on the compass and moves the camera to the location given at construction. It then starts
 * location updates that feed a MapLocationFollower for the same fragment.
 */
package app.screens;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {

    public final MapFragment fragment;
    public final Location location;

    public MapReadyCallback(MapFragment mapFragment, Location currentLocation) {
        fragment = mapFragment;
        location = currentLocation;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Location mLocation = location;
        // Both the fragment and the location must be non-null; a null location throws here, before
        // the map is stored.
        Intrinsics.checkNotNullParameter(mLocation, "$currentLocation");

        fragment.map = googleMap;
        UiSettings uiSettings = fragment.map.getUiSettings();
        uiSettings.setCompassEnabled(true);

        GoogleMap map = fragment.map;
        if (map != null) {
            // Zoom 16 is applied together with the move, and animateCamera animates the change
            // rather than jumping.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                    mLocation.getLatitude(),
                    mLocation.getLongitude()),
                    16.0f);
            map.animateCamera(cameraUpdate);
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            new LocationUpdateCallback(activity, false, new MapLocationFollower(fragment));
        }

    }
}
