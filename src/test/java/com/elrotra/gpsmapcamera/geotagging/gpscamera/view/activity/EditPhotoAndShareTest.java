/*
 * Writes a small PNG into the app's files directory and opens EditPhotoScreen with the extras the
 * camera passes after a photo. The screen then receives a HostMap's map through MapReadyListener,
 * and the test reads the map type set on it. The first test waits for the top banner stamp to show
 * the location's address, picks Satellite, and hides the address with its switch. It then saves
 * and waits for the share screen; by then the photo file has been rewritten at the captured view's
 * size. The second test opens the share screen directly and checks the intent sent to the picked
 * app.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ui.MapReadyListener;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Background;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.HostMap;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import location.history.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo just taken opens in the stamp editor; the stamp is edited, saved over the photo and shared. */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoAndShareTest {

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

    private static File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A 40 by 30 bitmap; PNG is lossless, so the quality of 100 given to compress has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** As the camera opens the editor after a photo (PhotoTakenCallback). */
    private static Intent edit(File photo) {
        // The address given here is the text the stamp is expected to show.
        return new Intent(RuntimeEnvironment.getApplication(), EditPhotoScreen.class)
                .putExtra("clicked_photo", photo.getAbsolutePath())
                .putExtra("clicked_location", new MyLocation("1 Main St, Springfield", 12.5, 77.25, 0L, 30.0));
    }

    @Test
    public void theEditedStampIsSavedOverThePhotoAndTheShareScreenOpensOnIt() throws IOException {
        File photo = photo();
        EditPhotoScreen screen = Robolectric.buildActivity(EditPhotoScreen.class, edit(photo)).setup().get();
        HostMap map = new HostMap();
        // The map arrives the way it would once a map is ready, so the map-type choices below have
        // a map to act on.
        new MapReadyListener(screen).onMapReady(map.map);
        View stamp = screen.findViewById(R.id.stamp_top_banner);
        // The stamp turns visible only after the screen has applied the location, so the test
        // waits for it.
        Background.until(() -> stamp.getVisibility() == View.VISIBLE);
        TextView stampAddress = stamp.findViewById(R.id.tvAddress);
        assertEquals("1 Main St, Springfield", stampAddress.getText().toString());

        assertTrue(Screens.tap(screen, "Customize"));
        assertTrue(Screens.tap(screen, "Satellite"));
        // Satellite is expected to set map type 2 on the host map.
        Background.until(() -> map.mapType == 2);
        assertEquals(2, map.mapType);
        assertTrue(Screens.tap(screen, "Address"));
        screen.findViewById(R.id.switch_ad).performClick();
        Background.until(() -> stampAddress.getVisibility() == View.GONE);
        assertEquals(View.GONE, stampAddress.getVisibility());

        assertTrue(Screens.tap(screen, "Save"));
        // The save writes the image before the share screen starts, so up to 60000 ms are allowed.
        Intent share = Screens.next(60_000);
        View captured = screen.findViewById(R.id.cl_captured);
        Bitmap saved = BitmapFactory.decodeFile(photo.getAbsolutePath());
        // The file now holds a render of cl_captured, so its size equals the view's size and not
        // the 40 by 30 of the file written above.
        assertEquals(captured.getWidth(), saved.getWidth());
        assertEquals(captured.getHeight(), saved.getHeight());
        assertEquals(ShareFileActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), share.getStringExtra("clicked_photo"));
    }

    @Test
    public void theShareScreenSendsTheSavedPhotoToThePickedApp() throws IOException {
        File photo = photo();
        Activity share = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ShareFileActivity.class)
                .putExtra("clicked_photo", photo.getAbsolutePath()));
        assertTrue(Screens.tap(share, "WhatsApp"));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The stream extra is the plain path parsed as a Uri, with no scheme.
        assertEquals(Uri.parse(photo.getAbsolutePath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
