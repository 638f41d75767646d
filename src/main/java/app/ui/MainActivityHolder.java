package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

/**
 * Only holds the activity passed in and has no behaviour of its own.
 */
public final class MainActivityHolder {
    public final MainActivity activity;
    public MainActivityHolder(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
