/*
 * Turns accelerometer and magnetic field events into a compass heading. onSensorChanged copies
 * each event into the reading array for its sensor, rebuilds the rotation matrix from the latest
 * pair of readings, and converts the azimuth to degrees for the callback. The readings persist
 * across events, so each heading combines one sensor's newest values with the other sensor's last
 * ones.
 */
package app.qibla;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The plain compass's sensor listener: from the accelerometer and magnetic field readings it
 * computes the heading and hands it to the callback.
 */
public final class MagneticSensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor magneticSensor;
    public final Sensor accelerometer;
    /**
     * Both reading arrays start at zero and are overwritten in place, three values at a time.
     */
    public final float[] accelerometerReading = new float[3];
    public final float[] magnetometerReading = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];
    public CompassSensorCallback callback;

    public MagneticSensorListener(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public final CompassSensorCallback getCallback() {
        return callback;
    }

    public final void setCallback(CompassSensorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, 3);
        } else {
            // Events from any other sensor type leave the readings alone and send no heading.
            return;
        }
        // getRotationMatrix returns false when it cannot build a matrix, and then no heading is
        // sent.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) {
            // Example: an azimuth of -90 degrees gives (-90 + 360) % 360 = 270.
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation[0] is the azimuth in radians (-pi to pi); the heading is 0 to 360.
            float heading = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
            // With no callback set, the heading is computed and then dropped.
            if (callback != null) {
                callback.rotateNeedle(heading);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
