/*
 * Tests the map picker activity. FedGeocoder answers reverse lookups with addresses the test hands
 * it, and HostMap supplies a map whose resting target the test sets. The activity is driven by
 * calling its onMapReady and onCameraIdle callbacks directly. Results are read back from three
 * places: the activity's result intent, default shared preferences, and the Koin-provided
 * SettingsRepository. The static PreferenceStore instance is cleared before each test so the app
 * rebuilds it.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Background;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.FedGeocoder;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.HostMap;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;
import com.google.android.gms.maps.model.LatLng;

import compass.SettingsRepository;

import location.history.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The map is dragged to a point, whose address is looked up, saved and handed back to the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class MapDataActivityTest {

    /** A new start: the app's preference store is made for this test's app, not kept from an earlier one. */
    @Before
    public void newStart() {
        PreferenceStore.instance = null;
    }

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        // Clears Koin's global context so the next test's application can register its own
        // SettingsRepository.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void thePointTheMapRestsOnIsGeocodedSavedAndReturned() {
        // Location is granted so the screen uses the map rather than refusing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // the address saved last time
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("location_address", "Old Street 1, London").putString("lat_long", "51.5,-0.1").commit();
        // as the camera opens it (btnMap)
        MapDataActivity screen = Robolectric.buildActivity(MapDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapDataActivity.class)).setup().get();
        HostMap map = new HostMap();
        // The screen receives its map only through this callback, which the test calls itself.
        screen.onMapReady(map.map);
        TextView address = screen.findViewById(R.id.et_address);
        // Edit mode is entered once the saved address is loaded, so only then is the field's old
        // text checked.
        Background.until(screen::isEditMode);
        assertEquals("Old Street 1, London", address.getText().toString());

        // The resting target is set before onCameraIdle, because the screen geocodes whatever
        // point the map rests on when the camera goes idle.
        map.target = new LatLng(48.8584, 2.2945);
        FedGeocoder.answer(FedGeocoder.address("Eiffel Tower, Paris, France", 48.8584, 2.2945));
        screen.onCameraIdle();
        // The lookup completes off the main thread, so this waits until the field no longer shows
        // the old address.
        Background.until(() -> !address.getText().toString().startsWith("Old"));
        assertEquals("Eiffel Tower, Paris, France", address.getText().toString());

        // Save returns RESULT_OK with the address and coordinates as extras, then finishes.
        assertTrue(Screens.tap(screen, "Save"));
        Background.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Eiffel Tower, Paris, France", result.getStringExtra("address"));
        assertEquals(48.8584, result.getDoubleExtra("lat", 0), 0);
        assertEquals(2.2945, result.getDoubleExtra("lon", 0), 0);
        // what the camera's stamp reads on that result
        Background.until(() -> PreferenceManager.getDefaultSharedPreferences(screen).getString("lat_long", "").startsWith("48"));
        LocationAddressModel saved = KoinJavaComponent.<SettingsRepository>get(SettingsRepository.class).currentAddress();
        assertEquals("Eiffel Tower, Paris, France", saved.getAddress());
        // The repository keeps latitude and longitude as one string, joined by a comma with no
        // space.
        assertEquals("48.8584,2.2945", saved.getLatLong());
    }

    @Test
    public void anAddressPickedInTheSearchMovesTheMapToIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MapDataActivity screen = Robolectric.buildActivity(MapDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapDataActivity.class)).setup().get();
        screen.onMapReady(new HostMap().map);
        // The separator opens the search screen for a result rather than as a plain start.
        assertTrue(screen.findViewById(R.id.separatorView).performClick());
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SearchLocationScreen.class.getName(), search.getComponent().getClassName());

        // what SearchLocationScreen returns for the address picked
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("location_address", "Eiffel Tower, Paris, France").putExtra("lat_long", "48.8584,2.2945"));
        // The result's lat_long is split at the comma into the latitude and longitude fields, and
        // the address is copied to its field.
        assertEquals("Eiffel Tower, Paris, France", ((TextView) screen.findViewById(R.id.et_address)).getText().toString());
        assertEquals("48.8584", ((TextView) screen.findViewById(R.id.et_latitude)).getText().toString());
        assertEquals("2.2945", ((TextView) screen.findViewById(R.id.et_longitude)).getText().toString());
        assertEquals(48.8584, screen.getLocation().getLatitude(), 0);
        assertTrue(screen.getCameraIdled());
    }

    @Test
    public void aSaveBeforeAnyCoordinatesKeepsTheScreenOpen() {
        // With no permission granted and no map given, the coordinate fields stay empty.
        MapDataActivity screen = Robolectric.buildActivity(MapDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapDataActivity.class)).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.et_latitude)).getText().toString());
        assertTrue(Screens.tap(screen, "Save"));
        // Save with an empty latitude must leave the screen open, without finishing.
        assertFalse(screen.isFinishing());
    }
}
