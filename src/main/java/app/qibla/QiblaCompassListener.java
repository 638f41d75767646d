/*
 * Turns accelerometer and magnetometer events into a smoothed compass heading and the direction of
 * a fixed target point. Registration happens elsewhere, since the constructor only looks up the
 * sensors. Each event updates one stored reading and recomputes the orientation. It rounds and
 * low-pass filters the azimuth, and once both a location and a holder are set, posts a
 * QiblaDirection to the holder's activity on the UI thread.
 */
package app.qibla;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import java.util.Arrays;
import java.util.Locale;

import app.ui.DigitalCompassHolder;

import app.tasks.UiRunnable;

/**
 * Holds data from the {@link Sensor}s, calculates the compass orientation and then
 * updates the UI via {@link DigitalCompassHolder}.
 */
public final class QiblaCompassListener implements SensorEventListener {
    public final SensorManager sensorManager;

    public final Sensor accelerometer;
    public final Sensor magnetometer;

    public final float[] accelerometerReading;
    public final float[] magnetometerReading;
    public final float[] rotationMatrix;
    public final float[] orientation;

    /**
     * Each event moves the smoothed heading by 7% of the wrapped difference from the new reading.
     */
    public final float smoothingFactor;

    /**
     * Starts at 0 and is kept within -180 to 180 degrees.
     */
    public float smoothedAzimuth;

    public Location userLocation;

    public DigitalCompassHolder listener;

    public QiblaCompassListener(Activity activity) {
        accelerometerReading = new float[3];
        magnetometerReading = new float[3];
        rotationMatrix = new float[9];
        orientation = new float[3];
        smoothingFactor = 0.07f;
        Object service = activity.getSystemService("sensor");
        sensorManager = (SensorManager) service;
        // 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD. Either is null
        // when the sensor service or the sensor is unavailable.
        accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(1) : null;
        magnetometer = sensorManager != null ? sensorManager.getDefaultSensor(2) : null;
    }

    /** The magnetic field sensor, as the compass screen names it. */
    public Sensor getMagneticSensor() {
        return magnetometer;
    }

    /** The user's last location; the Qibla bearing is taken from it. */
    public Location getLocation() {
        return userLocation;
    }

    /**
     * Until a location is set, headings are still smoothed but no direction is produced.
     */
    public void setLocation(Location location) {
        userLocation = location;
    }

    /** The holder of the screen that receives the Qibla direction. */
    public DigitalCompassHolder getCallback() {
        return listener;
    }

    /**
     * With a null holder the heading and angle are still computed but nothing is delivered.
     */
    public void setCallback(DigitalCompassHolder holder) {
        listener = holder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) return;

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Three values are copied. Events from other sensor types copy nothing but still
                // recompute the orientation below.
                System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.length);
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.length);
                break;
        }

        // getRotationMatrix returns false when the two readings cannot give a matrix, and then
        // this event changes nothing else.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) {
            SensorManager.getOrientation(rotationMatrix, orientation);

            // orientation[0] is the azimuth in radians, so it becomes roughly -180 to 180 degrees.
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // Rounds the azimuth to one decimal place
            try {
                // Locale.ENGLISH keeps a dot as the decimal separator so parseFloat accepts the
                // text. If anything fails, the unrounded value is kept.
                String format = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{azimuth}, 1));
                azimuth = Float.parseFloat(format);
            } catch (Exception exception) {
                AppUtils.log("round double:" + azimuth + "::exception:" + exception);
            }

            // Low-pass filter that smooths the compass movement
            float delta = azimuth - smoothedAzimuth;
            // Wrapping picks the short way round. With smoothed 170 and a reading of -175, the raw
            // delta of -345 becomes 15, so smoothed moves to 171.05.
            if (delta > 180) delta -= 360;
            else if (delta < -180) delta += 360;
            smoothedAzimuth += delta * smoothingFactor;
            // Brings the result back into -180 to 180 after crossing the seam.
            if (smoothedAzimuth > 180) smoothedAzimuth -= 360;
            else if (smoothedAzimuth < -180) smoothedAzimuth += 360;

            Location location = userLocation;
            if (location != null) {
                Location qiblaLocation = new Location("Qibla Location");
                qiblaLocation.setLatitude(21.422487d);
                qiblaLocation.setLongitude(39.826206d);

                // bearingTo gives degrees east of true north in -180 to 180, shifted here to 0 to
                // 360.
                azimuth = location.bearingTo(qiblaLocation);
                if (azimuth < 0.0f) azimuth += 360;

                float relativeAngle = azimuth - smoothedAzimuth;
                // The double modulo keeps negatives in range. A bearing of 119.5 with a heading of
                // 120 gives -0.5, which becomes 359.5 and counts as facing.
                relativeAngle = (relativeAngle % 360 + 360) % 360;

                // Facing the Qibla within one degree either way
                boolean isFacingQibla = (359.0 <= relativeAngle && relativeAngle <= 360.0) ||
                        (0.0 <= relativeAngle && relativeAngle <= 1.0);

                DigitalCompassHolder holder = listener;
                if (holder != null) {
                    // The compass angle is the negated smoothed heading, and the needle angle is
                    // the normalized relative angle.
                    var qiblaDirection =
                            new QiblaDirection(-smoothedAzimuth, relativeAngle, isFacingQibla);

                    final Activity activity = holder.activity;
                    // The direction is delivered through the holder's activity on its UI thread.
                    activity.runOnUiThread(new UiRunnable(4, activity, qiblaDirection));
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
