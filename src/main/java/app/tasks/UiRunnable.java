package app.tasks;

import app.qibla.QiblaDirection;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

/**
 * A task posted to the UI thread; kind picks what it does. Kind 4: the Qibla compass turns its
 * needle and Qibla arrow to the Qibla's angle relative to the heading.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((DigitalCompassActivity) target).rotateNeedle(((QiblaDirection) value).needleAngle);
                break;
            default:
                break;
        }
    }
}
