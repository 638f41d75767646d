package app.ui;

import android.content.Intent;
import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * MapDataActivity's search result (moved out of the merged OguryClickHandler, its kind 0): the
 * address picked on SearchLocationScreen becomes the map's location and fields.
 */
public final class MapSearchResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;

    public MapSearchResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        MapDataActivity mapDataActivity = (MapDataActivity) this.target;
        ActivityResult activityResult = obj;
        int defaultMode = MapDataActivity.Companion.getMODE();
        Intrinsics.checkNotNullParameter(mapDataActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK. A cancelled result, missing data or a missing
        // "lat_long" extra leaves the map untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                String stringExtra = data.getStringExtra("lat_long");
                if (stringExtra != null) {
                    // The extra is split on commas into latitude then longitude, e.g.
                    // "12.5,77.6" gives 12.5 and 77.6. Parts after the second are ignored.
                    // With no comma, get(1) throws; a non-numeric part makes parseDouble
                    // throw NumberFormatException.
                    List parts = Arrays.asList(stringExtra.split(","));
                    String address = data.getStringExtra("location_address");
                    Location location = new Location("");
                    location.setLatitude(Double.parseDouble((String) parts.get(0)));
                    location.setLongitude(Double.parseDouble((String) parts.get(1)));
                    // The picked position and the cameraIdled flag are stored before
                    // updateMap runs, so both are already set during the update.
                    mapDataActivity.setLocation(location);
                    mapDataActivity.setCameraIdled(true);
                    mapDataActivity.updateMap(address);
                }
            }
        }
    }
}
