/*
 * Tests DefaultTemplateScreen, each on a fresh app: the preference store is cleared before each
 * test and Koin is stopped after it. The first two tests seed the default shared preferences with
 * an address and a "lat_long" pair, open the screen, wait for the template rows and the read
 * address, and pick a template. They then go through Customize to the Terrain map type and the
 * field switches. The first test also saves and checks that a newly built editor starts on the
 * picked template. The third test starts with nothing saved, denies location, and follows the
 * prompt to the app's settings.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Background;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;

import location.history.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A template and map type picked on the default template screen become the editor's defaults. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTemplateTest {

    /** A new start: the app's preference store is made for this test's app, not kept from an earlier one. */
    @Before
    public void newStart() {
        // A kept static instance would still point at an earlier test's application and its
        // preferences.
        PreferenceStore.instance = null;
    }

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void thePickedTemplateAndMapTypeAreSavedAndTheEditorOpensOnThem() {
        // the address the map screen saved
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("location_address", "Old Street 1, London").putString("lat_long", "51.5,-0.1").commit();
        // The "location_address" and "lat_long" values must be committed before setup, since the
        // screen reads them while it starts.
        DefaultTemplateScreen screen = Robolectric.buildActivity(DefaultTemplateScreen.class).setup().get();
        RecyclerView templates = screen.findViewById(R.id.recycler_view);
        // Row index 3 is clicked next, so at least four rows must be laid out, and savedAddress
        // must be set before the stamp can show the seeded address.
        Background.until(() -> templates.getChildCount() > 3 && screen.savedAddress != null);
        templates.getChildAt(3).performClick();
        View stamp = screen.findViewById(R.id.stamp_date_picker);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        assertEquals("Old Street 1, London", ((TextView) stamp.findViewById(R.id.tvAddress)).getText().toString());
        assertTrue(Screens.tap(screen, "Customize"));
        assertTrue(Screens.tap(screen, "Terrain"));
        // Terrain leads to selectedTab 3, the same value the save below stores as
        // "map_type_value".
        Background.until(() -> screen.selectedTab == 3);

        assertTrue(Screens.tap(screen, "Save"));
        // Save ends the screen, so the result code is read only once it is finishing.
        Background.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default of 1 keeps a missing key from passing as 3.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(screen).getInt("map_type_value", 1));

        // The intent has no extras, so the template the editor loads can only come from the saved
        // defaults.
        EditPhotoScreen editor = Robolectric.buildActivity(EditPhotoScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPhotoScreen.class)).setup().get();
        Background.until(() -> editor.templateOptions != null);
        // Template id 3 matches the index of the row tapped above.
        assertEquals(3, (int) editor.templateOptions.getTempId());
    }

    @Test
    public void theDrawerTemplateShowsLatitudeThenLongitudeAndTakesAMapTypeAndFieldSwitches() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("location_address", "Old Street 1, London").putString("lat_long", "51.5,-0.1").commit();
        DefaultTemplateScreen screen = Robolectric.buildActivity(DefaultTemplateScreen.class).setup().get();
        RecyclerView templates = screen.findViewById(R.id.recycler_view);
        Background.until(() -> templates.getChildCount() > 3 && screen.savedAddress != null);
        // Position 5 may lie past the visible rows; scrolling and then idling binds its holder,
        // without which findViewHolderForAdapterPosition could return null.
        templates.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        templates.findViewHolderForAdapterPosition(5).itemView.performClick();
        View stamp = screen.findViewById(R.id.stamp_drawer);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // In this template the tvAltitude view holds the latitude: "51.5,-0.1" gives "51.5" here
        // and "-0.1" in tvLat.
        TextView latitude = stamp.findViewById(R.id.tvAltitude);
        assertEquals("51.5", latitude.getText().toString());
        assertEquals("-0.1", ((TextView) stamp.findViewById(R.id.tvLat)).getText().toString());

        assertTrue(Screens.tap(screen, "Customize"));
        assertTrue(Screens.tap(screen, "Terrain"));
        Background.until(() -> screen.selectedTab == 3);
        assertTrue(Screens.tap(screen, "Latitude"));
        // The switch is clicked directly; the wait then lasts until the latitude view is gone.
        screen.findViewById(R.id.switch_latitude).performClick();
        Background.until(() -> latitude.getVisibility() == View.GONE);
        assertEquals(View.GONE, latitude.getVisibility());
    }

    @Test
    public void withNoSavedAddressAndLocationDeniedTheScreenOffersTheAppSettings() {
        DefaultTemplateScreen screen = Robolectric.buildActivity(DefaultTemplateScreen.class).setup().get();
        // With no saved address, the screen asks for a permission by itself; the test waits for
        // that request, whose first entry is location.
        Background.until(() -> PermissionDialog.asked(screen) != null);
        assertEquals(HomeScreenTest.LOCATION, PermissionDialog.asked(screen)[0]);
        PermissionDialog.answer(screen, false);

        // After the denial, the latest AlertDialog is the prompt that offers the settings.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // the permission request itself went out as an activity too
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        // The loop above emptied the queue, so the next read gets only what this button starts.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
