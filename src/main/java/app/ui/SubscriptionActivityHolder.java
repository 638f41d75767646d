/*
 * Holds a reference to a SubscriptionActivity and does nothing else with it.
 */
package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SubscriptionActivity;

public final class SubscriptionActivityHolder {
    public final SubscriptionActivity activity;

    public SubscriptionActivityHolder(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
