package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Background;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.FedGeocoder;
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
import org.robolectric.annotation.Config;

/** An address is searched and picked; it is kept in the recent searches, shown on the next open and deleted there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class SearchLocationScreenTest {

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

    /** As the map screen opens it (its search icon). */
    private static SearchLocationScreen search() {
        SearchLocationScreen screen = Robolectric.buildActivity(SearchLocationScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchLocationScreen.class)).setup().get();
        return screen;
    }

    @Test
    public void thePickedAddressIsReturnedKeptInTheHistoryAndDeletedThere() {
        FedGeocoder.answer(FedGeocoder.address("Eiffel Tower, Paris, France", 48.8584, 2.2945));
        SearchLocationScreen screen = search();
        ((EditText) screen.findViewById(R.id.et_search)).setText("Eiffel");
        RecyclerView results = screen.findViewById(R.id.rv_search);
        Background.until(() -> results.getChildCount() == 1);
        assertTrue(Screens.tap(screen, "Eiffel Tower"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Eiffel Tower, Paris, France", shadowOf(screen).getResultIntent().getStringExtra("location_address"));

        SearchLocationScreen again = search();
        RecyclerView recent = again.findViewById(R.id.rv_recent);
        Background.until(() -> recent.getChildCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.cl_recent).getVisibility());
        assertEquals(1, recent.getAdapter().getItemCount());
        recent.getChildAt(0).findViewById(R.id.iv_delete_recent).performClick();
        Background.until(() -> recent.getAdapter().getItemCount() == 0);
        assertEquals(0, recent.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.cl_recent).getVisibility());
    }
}
