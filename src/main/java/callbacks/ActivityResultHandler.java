package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.LocationBaseActivity;

/**
 * Activity result callback; kind 25 is the stamp editor's (LocationBaseActivity): whatever the
 * result, location permission is asked for again.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final LocationBaseActivity activity;
    public final int kind;

    public ActivityResultHandler(LocationBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        activity.requestLocationPermission();
    }
}
