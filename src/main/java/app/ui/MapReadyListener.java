/*
 * Stores the map into the owner's googleMap field once the map is ready. Until then the field
 * keeps its previous value, and a later call overwrites it.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyListener implements OnMapReadyCallback {
    public final LocationBaseActivity owner;

    public MapReadyListener(LocationBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        LocationBaseActivity activity = owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.googleMap = googleMap;
    }
}
