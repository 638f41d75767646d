package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;

import app.binding.DigitalCompassBinding;
import app.ui.CompassUpdateHandler;

import com.google.android.gms.location.LocationResult;

import com.google.common.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import location.history.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The compass: the picker opens the digital or the Qibla compass, whose needle follows the sensors, and a skin
 * chosen on the change screen is saved and shown on return.
 */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The app keeps one preference store for the process; each test's app reads its own preferences. */
    @Before
    public void freshPreferenceStore() {
        PreferenceStore.instance = null;
    }


    /** Runs the main looper while background work goes on, until done or 5 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device has both sensors, and the app may use the location. */
    @Before
    public void device() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the picker as the home screen does and taps the card showing the text; returns the compass opened. */
    private static DigitalCompassActivity pick(String card) {
        Activity picker = Robolectric.buildActivity(CompassSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompassSelectionActivity.class)).setup().get();
        assertTrue(Screens.tap(picker, card));
        return (DigitalCompassActivity) Screens.launch(Screens.next(0));
    }

    /** The device lies flat (gravity along -z of the screen) in a field whose horizontal part is (x, y). */
    private void lieFlatInField(float x, float y) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {x, y, -40f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float needleAngle(ImageView needle) {
        Animation turn = needle.getAnimation();
        assertNotNull("the needle was not turned", turn);
        return ReflectionHelpers.<Float>getField(turn, "mToDegrees");
    }

    @Test
    public void theModernCompassTurnsItsNeedleToTheHeading() {
        DigitalCompassActivity compass = pick("Modern\nCompass");
        assertFalse(compass.isQiblaCompass);
        // Facing east, north lies to the device's left.
        lieFlatInField(-30f, 0f);
        assertEquals(90f, needleAngle(compass.getBinding().ivMagneticNeedle), 0.5f);
        assertEquals("90.0° E", compass.getBinding().tvDegree.getText().toString());
    }

    @Test
    public void theQiblaNeedlePointsAtTheKaabaFromTheLocation() {
        DigitalCompassActivity compass = pick("Retro\nCompass");
        assertTrue(compass.isQiblaCompass);
        Location london = new Location("gps");
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        // The location as the fused provider hands it to the screen's location callback.
        new CompassUpdateHandler(compass, 0).invoke(LocationResult.create(Collections.singletonList(london)));
        // Facing north, the needle shows the bearing itself.
        lieFlatInField(0f, 30f);
        assertEquals(bearing(51.5074, -0.1278, 21.422487, 39.826206),
                needleAngle(compass.getBinding().ibQiblaArrow), 0.5f);
    }

    /** The initial great-circle bearing from one point to another, in degrees 0 to 360. */
    private static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    @Test
    public void thePagesSwitchBetweenCameraCompassAndMap() {
        DigitalCompassActivity compass = pick("Modern\nCompass");
        DigitalCompassBinding binding = compass.getBinding();
        assertEquals(1, binding.viewPagerCompass.getCurrentItem());
        binding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binding.viewPagerCompass.getCurrentItem());
        assertEquals(compass.getColor(R.color.color424552), binding.tab1Text.getCurrentTextColor());
        binding.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, binding.viewPagerCompass.getCurrentItem());
        assertEquals(View.VISIBLE, ((View) compass.cameraState.binding.d_3).getVisibility());
        binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(compass.getColor(R.color.compass_tab_accent), binding.tab1Text.getCurrentTextColor());

        // The camera page asks for the camera (the preview itself needs a device); CameraX keeps its provider for
        // the whole process: once released, it is shut down.
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(compass);
        waitFor(provider::isDone);
        ListenableFuture<Void> shutdown = ProcessCameraProvider.shutdown();
        waitFor(shutdown::isDone);
    }

    @Test
    public void aChosenSkinIsSavedAndShownOnReturn() {
        DigitalCompassActivity compass = pick("Modern\nCompass");
        assertTrue(Screens.tap(compass, "Change"));
        Intent change = Screens.next(0);
        assertEquals(ChangeCompassActivity.class.getName(), change.getComponent().getClassName());
        ChangeCompassActivity skins = (ChangeCompassActivity) Screens.launch(change);
        RecyclerView list = skins.getBinding().recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        skins.getOnBackPressedDispatcher().onBackPressed();
        // Leaving asks the SDK for an interstitial first; it reads its ad config off the main thread.
        waitFor(skins::isFinishing);
        assertTrue(skins.isFinishing());
        shadowOf(compass).receiveResult(change, Activity.RESULT_CANCELED, null);
        ImageView dial = compass.getBinding().ivMagneticCompass;
        // The save and the reload run on background threads and post back to the main thread.
        waitFor(() -> shadowOf(dial.getDrawable()).getCreatedFromResId() == R.drawable.needle_3);
        assertEquals(R.drawable.needle_3, shadowOf(dial.getDrawable()).getCreatedFromResId());
    }
}
