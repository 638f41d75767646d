/*
 * Holds one final reference to a DigitalCompassActivity and adds no behavior of its own.
 */
package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

public final class DigitalCompassHolder {
    public final DigitalCompassActivity activity;
    public DigitalCompassHolder(DigitalCompassActivity activity) {
        super();
        this.activity = activity;
    }
}
