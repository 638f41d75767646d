package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;

import location.history.PreferenceStore;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;
import app.ui.MainActivityCallback;
import com.google.android.gms.location.LocationResult;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stamp's fields, switched on the template screen, show in its preview and are kept for the camera's stamp. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    /** A new start: the app's preference store is made for this test's app, not kept from an earlier one. */
    @Before
    public void newStart() {
        PreferenceStore.instance = null;
    }

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void switchedFieldsShowInThePreviewAndAreKeptUnderTheCamerasKeys() {
        // as the camera opens it (btnTemplate), with its location
        TemplateActivity screen = (TemplateActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                        .putExtra("location", new MyLocation("1 Main St, Springfield", 12.5, 77.25, 0L, 30.0)));
        TextView address = screen.findViewById(R.id.tvAddress);
        assertEquals("1 Main St, Springfield", address.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_altitude).getVisibility());

        assertTrue(Screens.tap(screen, "Address"));
        assertTrue(Screens.tap(screen, "Altitude"));
        assertEquals(View.GONE, address.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_altitude).getVisibility());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertFalse(prefs.getBoolean("address", true));
        assertTrue(prefs.getBoolean("altitude", false));
        assertTrue(prefs.getBoolean("lat", true));

        // The camera's stamp, on its next location, shows the fields as chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity camera = (MainActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Location fix = new Location("fused");
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        new LocationUpdateCallback(camera, true, new MainActivityCallback(camera, 1))
                .onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        for (int i = 0; i < 100 && camera.getAltitudeView().getVisibility() != View.VISIBLE; i++) {
            Screens.next(100);
        }
        assertEquals(View.GONE, camera.getAddressView().getVisibility());
        assertEquals(View.VISIBLE, camera.getAltitudeView().getVisibility());
    }
}
