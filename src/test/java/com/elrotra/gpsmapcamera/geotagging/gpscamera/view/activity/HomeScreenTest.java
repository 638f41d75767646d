/*
 * Exercises the classic home screen that the app opens when the remote home choice is unset.
 * home() builds onboarding, calls the same opener the app uses and launches the resulting intent.
 * Permissions are pre-granted through PermissionDialog before each screen is built. Buttons are
 * pressed by visible text through Screens or by view id through tapId. next() reads what a press
 * started and maps it to a class. Dialogs the screen shows are read back through Robolectric's
 * ShadowDialog. The permission constants are package-visible because the grid-home test uses them
 * too.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.screens.PhotoGalleryFragment;

/** The classic home: its buttons open the camera's home, QR, gallery, settings and compass; refusals and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runtime permission names passed to PermissionDialog, written as the literal strings of the
     * matching android.Manifest.permission values.
     */
    static final String CAMERA = "android.permission.CAMERA";
    static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    static final String PHOTOS = "android.permission.READ_MEDIA_IMAGES";

    @After
    public void stopKoin() {
        // Clears Koin's global context so the next test's new application can start its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The home as the app opens it after onboarding (remote mainscreen_ui unset). */
    static Activity home() {
        Activity onboarding = Robolectric.buildActivity(OnBoardingScreenNew.class).setup().get();
        // With no remote mainscreen_ui value, this opener starts HomeScreen, which the first test
        // asserts.
        AppUtils.openHomeScreen(onboarding);
        return Screens.launch(Screens.next(0));
    }

    static Class<?> next() {
        Intent next = Screens.next(1000);
        // Waits up to 1000 ms for a started activity; null means the press started nothing, which
        // the refusal test relies on.
        return next == null ? null : classOf(next);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // Loading the class lets tests compare with assertEquals on Class objects; an unknown
            // name becomes an unchecked exception, so callers need no throws clause.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void tapId(Activity screen, int id) {
        // Idling first lets pending layout and start-up work finish before the click. Idling after
        // runs what the click posted, so a started intent is visible to next(). performClick
        // returns false when the view has no click listener, which fails the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachButtonOpensItsScreen() throws IOException {
        PermissionDialog.granted(CAMERA, LOCATION, PHOTOS);
        // One photo taken before, so the gallery button shows.
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/MapCamera");
        // mkdirs must create the folder, so it must not exist before this test writes to it.
        assertTrue(folder.mkdirs());
        new FileOutputStream(new File(folder, "photo.jpg")).close();

        Activity home = home();
        assertEquals(HomeScreen.class, home.getClass());
        // The gallery button is shown once the app finds the photo, and that happens after
        // start-up. The looper is therefore advanced in 100 ms steps for at most 5000 ms.
        for (int ms = 0; home.findViewById(R.id.gallery_btn).getVisibility() != View.VISIBLE && ms < 5000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertTrue(Screens.tap(home, "QR Scan"));
        Intent qr = Screens.next(1000);
        assertEquals(MainActivity.class, classOf(qr));
        assertEquals("qr", qr.getStringExtra("open_screen_type"));

        // The camera icon opens HomeScreen2, not the camera activity itself.
        tapId(home, R.id.camera_icon);
        assertEquals(HomeScreen2.class, next());

        tapId(home, R.id.setting_btn);
        assertEquals(SettingActivity.class, next());

        assertTrue(Screens.tap(home, "Compass"));
        assertEquals(CompassSelectionActivity.class, next());

        tapId(home, R.id.gallery_btn);
        assertTrue(((AppCompatActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout) instanceof PhotoGalleryFragment);
        // Back closes the gallery first and stays home.
        ((AppCompatActivity) home).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With no fragment left and no exit dialog shown, the back press was consumed by closing
        // the gallery.
        assertNull(((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedCameraShowsTheDeniedViewInsteadOfTheCamera() {
        // Camera is left ungranted, so the home requests it as soon as it starts.
        PermissionDialog.granted(LOCATION, PHOTOS);
        Activity home = home();
        // The home asks for the camera at its start; the user refuses.
        assertEquals(CAMERA, PermissionDialog.asked(home)[0]);
        PermissionDialog.answer(home, false);

        assertTrue(Screens.tap(home, "QR Scan"));
        // next() returns null here: the refused camera keeps the QR button from starting
        // MainActivity.
        assertNull(next());
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        View allowCamera = denied.findViewById(R.id.btn_button_allow_camera);
        assertTrue(allowCamera.isEnabled());
        // Location is held, so its button is off.
        assertFalse(denied.findViewById(R.id.btn_done_allow_location).isEnabled());

        // Allowing the camera from the view lets the QR button through.
        assertTrue(allowCamera.performClick());
        // The click only issues the request; answering it granted is what gives the camera
        // permission before the second QR tap.
        PermissionDialog.answer(home, true);
        assertTrue(Screens.tap(home, "QR Scan"));
        assertEquals(MainActivity.class, next());
    }

    @Test
    public void backAtHomeAsksBeforeLeavingTheApp() {
        PermissionDialog.granted(CAMERA, LOCATION, PHOTOS);
        Activity home = home();
        ((AppCompatActivity) home).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The first back press shows a confirmation instead of finishing the activity.
        assertFalse(home.isFinishing());
        // "Cancel" keeps the user home.
        assertTrue(Screens.tap(exit.getWindow().getDecorView(), home.getString(R.string.exit_cancel)));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // "Exit" leaves.
        ((AppCompatActivity) home).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.exit_yes)));
        assertTrue(home.isFinishing());
    }
}
