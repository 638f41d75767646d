/*
 * With the camera, location and photo permissions granted, opens the classic home and follows its
 * camera icon to HomeScreen2. It then taps each of its buttons in turn and reads the intent each
 * one starts. Photo, video and QR all go to MainActivity, told apart by the "open_screen_type"
 * extra: none, "video" or "qr". Compass opens CompassSelectionActivity.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The second home, behind the classic home's camera button: photo, video, QR and compass. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen2Test {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void itsButtonsOpenTheCameraInEachModeAndTheCompass() {
        // The permissions are granted before the home screen is built, so it starts with all three
        // held.
        PermissionDialog.granted(HomeScreenTest.CAMERA, HomeScreenTest.LOCATION, HomeScreenTest.PHOTOS);
        Activity home = HomeScreenTest.home();
        HomeScreenTest.tapId(home, R.id.camera_icon);
        // Only this intent is launched, because its buttons are tapped; the intents that follow
        // are only read.
        Activity second = Screens.launch(Screens.next(1000));
        assertEquals(HomeScreen2.class, second.getClass());

        HomeScreenTest.tapId(second, R.id.btn_photo_image);
        Intent photo = Screens.next(1000);
        assertEquals(MainActivity.class, HomeScreenTest.classOf(photo));
        // A missing "open_screen_type" is what marks photo mode, set against the "video" and "qr"
        // values below.
        assertNull(photo.getStringExtra("open_screen_type"));

        HomeScreenTest.tapId(second, R.id.btn_video_image);
        assertEquals("video", Screens.next(1000).getStringExtra("open_screen_type"));

        assertTrue(Screens.tap(second, "QR Scan"));
        assertEquals("qr", Screens.next(1000).getStringExtra("open_screen_type"));

        assertTrue(Screens.tap(second, "Compass"));
        assertEquals(CompassSelectionActivity.class, HomeScreenTest.next());
    }
}
