/*
 * Tests the map camera activity, feeding it inputs from outside. The geocoder shadow answers every
 * reverse lookup with one fixed address, and permissions are granted before each test. camera(...)
 * builds MainActivity with the same open_screen_type extra the home screens send, then idles
 * through start-up. A location result arrives through LocationUpdateCallback, a picture or
 * recording through CameraDevice's takePicture and record, and a preview frame through the
 * shadowed Camera. Worker-thread work is awaited with real sleeps plus looper idling; timer-driven
 * behaviour is advanced with idle(ms) alone. Saved media is expected under DCIM/MapCamera on
 * external storage.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Background;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment;
import com.google.android.gms.location.LocationResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.video.CameraDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.screens.PhotoGalleryFragment;
import app.ui.MainActivityCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The map camera as the home screens open it: its tabs, the stamp from a location, a photo saved as taken and handed
 * to the editor, the library, a video into the player, a QR code onto its result screen, and the paywall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.GeocoderHere.class)
public class MainActivityTest {

    /**
     * The one address the geocoder shadow returns for any coordinates; the stamp and the editor's
     * location are compared against it.
     */
    private static final String ADDRESS = "5 Avenue Anatole France, 75007 Paris, France";

    /** The host's geocoder knows the address of the place the test stands at. */
    @Implements(Geocoder.class)
    public static class GeocoderHere {
        /**
         * Ignores the coordinates and maxResults and always returns a single address with its
         * locality and first line set, so every reverse lookup succeeds.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLocality("Paris");
            address.setAddressLine(0, ADDRESS);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void grant() {
        // Camera and audio are needed for photo and video capture, and both location permissions
        // for the stamp's fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        // Clears Koin's global context so the next test's application can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task due within that span,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** As the home screens start it: no extra for the photo tab, "video" or "qr" for the others. */
    private static MainActivity camera(String openScreenType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null type sends no extra at all, which the screen treats as the photo tab.
        if (openScreenType != null) {
            intent.putExtra("open_screen_type", openScreenType);
        }
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Two seconds of looper time let the camera view and tabs finish their start-up before a
        // test touches them.
        idle(2000);
        return screen;
    }

    private static File mediaFolder() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/MapCamera");
    }

    @Test
    public void theCameraOpensOnItsThreeTabsAndATabSwitchesTheMode() {
        MainActivity screen = camera(null);
        // The tab layout's first child holds one view per tab; casting those to TextView makes
        // this check depend on that structure.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Photo", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Video", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("QR", ((TextView) tabs.getChildAt(2)).getText().toString());

        assertTrue(Screens.tap(screen, "Video"));
        idle(500);
        // Selecting the Video tab must switch the camera view to VIDEO mode and reveal the
        // recording timer.
        assertEquals(Mode.VIDEO, screen.getBinding().cameraView.getMode());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvVideoTimer).getVisibility());
    }

    @Test
    public void aPhotoIsSavedAsTakenAndOpensTheEditorWithItsLocation() throws Exception {
        MainActivity screen = camera(null);
        // The fused provider reports a fix to the location callback the screen asks it for.
        Location fix = new Location("fused");
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The callback is built as the screen builds it and given one fix directly, so no real
        // location provider is involved.
        new LocationUpdateCallback(screen, true, new MainActivityCallback(screen, 1))
                .onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // The address is geocoded on a worker thread: wait for it in real time.
        for (int i = 0; i < 100 && screen.getAddressView().getText().length() == 0; i++) {
            Thread.sleep(50);
            idle(100);
        }

        assertEquals(ADDRESS, screen.getAddressView().getText().toString());
        // Coordinates appear with the decimals the fix had and a Lat:/Lon: prefix; 48.8584 stays
        // 48.8584, not rounded.
        assertEquals("Lat: 48.8584", screen.getLatView().getText().toString());
        assertEquals("Lon: 2.2945", screen.getLonView().getText().toString());
        assertTrue(screen.getDateTimeView().getText().length() > 0);

        // The shutter click in photo mode requests a capture; takePicture then delivers a 640x480
        // bitmap as that capture's result.
        screen.findViewById(R.id.previewImage).performClick();
        idle(500);
        CameraDevice.takePicture(screen.getBinding().cameraView, Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        // The picture is saved on a worker thread: wait for it in real time.
        Intent editor = null;
        // Up to 200 polls of 50 ms, about 10 s, for the saving thread to start the editor; next(0)
        // checks without waiting.
        for (int i = 0; i < 200 && editor == null; i++) {
            Thread.sleep(50);
            editor = Screens.next(0);
        }

        assertEquals(EditPhotoScreen.class.getName(), editor.getComponent().getClassName());
        File saved = new File(editor.getStringExtra("clicked_photo"));
        assertEquals(mediaFolder().getAbsoluteFile(), saved.getParentFile().getAbsoluteFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        // A width of 640 shows the photo was saved at the captured size, not scaled.
        assertEquals(640, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        MyLocation where = (MyLocation) editor.getSerializableExtra("clicked_location");
        assertEquals(ADDRESS, where.getAddress());
        // A delta of 0 demands the exact coordinates of the fix, carried unchanged into the
        // editor's extra.
        assertEquals(48.8584, where.getLat(), 0);
        assertEquals(2.2945, where.getLon(), 0);
        // The shutter must be enabled again once the save completes.
        assertTrue(screen.findViewById(R.id.previewImage).isEnabled());
        // The library button shows the photo's thumbnail.
        Background.until(() -> screen.getBinding().notificationBadge.getDrawable() instanceof BitmapDrawable);
        assertTrue(screen.getBinding().notificationBadge.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theLibraryListsTheSavedPhotosAndVideos() throws Exception {
        // mkdirs must create the folder, so the library sees only the two files written here.
        assertTrue(mediaFolder().mkdirs());
        File photo = new File(mediaFolder(), "1700000000000.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real JPEG so the photo decodes; the video below is an empty file with an .mp4
            // name.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File video = new File(mediaFolder(), "1700000001000.mp4");
        assertTrue(video.createNewFile());

        MainActivity screen = camera(null);
        // The notificationBadge view is the library button that also carries the latest thumbnail.
        screen.findViewById(R.id.notificationBadge).performClick();
        idle(2000);
        PhotoGalleryFragment library = (PhotoGalleryFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        List<?> items = library.adapter.items;
        assertEquals(2, items.size());
        // The order of the two items is not asserted: either position may hold the video.
        assertTrue(((MyGallary) items.get(0)).getPath().endsWith(".mp4") || ((MyGallary) items.get(1)).getPath().endsWith(".mp4"));
        assertEquals(2, library.getBinding().itemList.getAdapter().getItemCount());
    }

    @Test
    public void aVideoRecordedAndStoppedOpensThePlayer() throws Exception {
        MainActivity screen = camera("video");
        View shutter = screen.findViewById(R.id.previewImage);
        shutter.performClick();
        // The first click fixes the output file before recording starts, so its path can be
        // matched with the player's later.
        File video = screen.getVideoFile();
        assertEquals(mediaFolder().getAbsoluteFile(), video.getParentFile().getAbsoluteFile());
        CameraDevice.record(screen.getBinding().cameraView);
        // Three seconds of looper time make the timer read 00:03.
        idle(3000);
        // The video timer counts the recording's seconds.
        assertEquals("00:03", screen.getBinding().tvVideoTimer.getText().toString());
        // The second click stops the recording, which opens the player fragment on the saved file.
        shutter.performClick();
        idle(2000);

        Fragment player = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(player instanceof PlayerFragment);
        assertEquals(video.getPath(), ((PlayerFragment) player).getPath());
        assertEquals(View.VISIBLE, ((PlayerFragment) player).binding.videoPlayer.getVisibility());
    }

    @Test
    public void aQrCodeInTheScannersFrameShowsItsTextWhichCopiesAndShares() throws Exception {
        MainActivity screen = camera("qr");
        // The QR tab's scan controller owns the shadowed android.hardware.Camera that receives the
        // preview frame.
        Camera camera = screen.getQrFragment().scanController.getCamera();
        // The scanner's preview surface comes up, and the camera hands it a frame with a QR code.
        SurfaceView preview = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.scanner_view)).getChildAt(0);
        // The fake surface holder does not fire its callbacks on its own, so surfaceCreated is
        // called on each registered one to start the scanner's preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A square code whose side equals the preview height, so every row of the frame holds one
        // of its rows.
        BitMatrix code = new QRCodeWriter().encode("https://example.org/map", BarcodeFormat.QR_CODE, size.height, size.height);
        // Sized as a YUV 4:2:0 frame: width*height luminance bytes followed by half as many chroma
        // bytes, which are left zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only luminance is written: dark modules become 0 and light ones 255. Columns at
                // or beyond the preview height are white; with a 640x480 preview, for example,
                // columns 0 to 479 carry the code and 480 to 639 are 255.
                frame[y * size.width + x] = (byte) (x < size.height && code.get(x, y) ? 0 : 255);
            }
        }
        // Delivers the frame as the camera's preview callback, which is where the scanner decodes
        // it.
        shadowOf(camera).invokePreviewCallback(frame);

        Intent next = Screens.next(2000);
        assertEquals(QrResultScreen.class.getName(), next.getComponent().getClassName());
        android.app.Activity result = Screens.launch(next);
        assertEquals("https://example.org/map", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertTrue(Screens.tap(result, "Copy"));
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/map", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Screens.tap(result, "Share"));
        // Share starts a chooser from the result screen, so the text is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals("https://example.org/map", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePremiumButtonOpensThePaywallWhereAPurchaseEndsUnpaid() {
        MainActivity screen = camera(null);
        screen.findViewById(R.id.btnPremium).performClick();
        Intent next = Screens.next(1000);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity paywall = (SubscriptionActivity) Screens.launch(next);
        // The paywall must know it was opened from the camera, through the flag set from the
        // intent.
        assertTrue(paywall.isFromHomeScreen);

        paywall.findViewById(R.id.btn_continue).performClick();
        idle(1000);
        // The purchase does not complete here: no product is owned, ads_removed stays false and
        // the paywall stays open.
        assertTrue(paywall.billingManager.ownedProducts.isEmpty());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("ads_removed", false));
        assertFalse(paywall.isFinishing());
    }
}
