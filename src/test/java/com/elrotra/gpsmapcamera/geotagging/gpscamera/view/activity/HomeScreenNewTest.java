/*
 * Drives the grid home screen end to end under Robolectric. A remote-config value is first seeded
 * into the SDK's stored preferences, and the SDK start-up reads it back. Onboarding is then tapped
 * through, and each grid menu item is tapped in turn. For each item the test checks the activity
 * intent it started, or the fragment it opened in place. remoteConfig must run before onboarding
 * is built, because the choice of home screen is read when onboarding ends. tapItem returns the
 * next started activity, or null when the tap started none.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.google.gson.Gson;
import com.google.sdk_bmik.AdsPrefs2;
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.controller.CoreController;
import app.screens.PhotoGalleryFragment;

/** The grid home, chosen by the remote value mainscreen_ui = "1": each menu item opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenNewTest {

    @After
    public void stopKoin() {
        // Clears Koin's global context after each test; the next test builds a new application
        // that starts Koin again, and Koin refuses a second start while a context is still
        // registered.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The remote config as the SDK saved it after a fetch, read back by the SDK's start-up as on the next start. */
    static void remoteConfig(String key, String value) {
        HashMap<String, SdkRemoteConfigDto> config = new HashMap<>();
        config.put(key, new SdkRemoteConfigDto(value, 2));
        // The map is serialized to JSON under the key the SDK reads at start-up, so firstInitData
        // loads it as though it had been fetched on an earlier run.
        AdsPrefs2.setStringPref("RemoteConfigData", new Gson().toJson(config));
        CoreController.Companion.getInstance().firstInitData(RuntimeEnvironment.getApplication());
        // The SDK loads the stored config asynchronously, so the main looper is advanced in 100 ms
        // steps until AdManager reports the expected value, giving up after 10 000 ms (100 steps);
        // a value that never arrives surfaces later as a wrong home screen rather than here.
        for (int ms = 0; !value.equals(com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.remoteConfigValue(key)) && ms < 10_000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent tapItem(Activity home, String label) {
        RecyclerView menu = home.findViewById(R.id.rv_home_menu);
        // Scrolling to the last item lays out entries below the fold so they can be tapped; if the
        // label is not found there, the list returns to the top and the second tap must succeed,
        // or the assertion fails with the label as its message.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        if (!Screens.tap(home, label)) {
            menu.scrollToPosition(0);
            assertTrue(label, Screens.tap(home, label));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next started activity off the application's queue, so each call sees only what
        // this tap started; it is null when nothing started, as when a permission request comes
        // first.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theOnboardingOpensTheGridHomeAndEachItemItsScreen() {
        // Location is deliberately left ungranted so the first camera tap triggers its request.
        PermissionDialog.granted(HomeScreenTest.CAMERA, HomeScreenTest.PHOTOS);
        remoteConfig("mainscreen_ui", "1");
        Activity onboarding = Robolectric.buildActivity(OnBoardingScreenNew.class).setup().get();
        assertTrue(Screens.tap(onboarding, "Next"));
        assertTrue(Screens.tap(onboarding, "Next"));
        assertTrue(Screens.tap(onboarding, "Start"));
        // Screens.next(0) takes the intent onboarding started without waiting; launching it builds
        // whichever home the remote value chose.
        Activity home = Screens.launch(Screens.next(0));
        assertEquals(HomeScreenNew.class, home.getClass());

        // The camera first asks for the location its stamp needs; allowed, it opens after the
        // interstitial's turn (none loads here).
        tapItem(home, "Map Camera");
        assertEquals(HomeScreenTest.LOCATION, PermissionDialog.asked(home)[0]);
        PermissionDialog.answer(home, true);
        // The interstitial's lookup runs in the background: the camera may open during the tap or after it.
        Intent camera = tapItem(home, "Map Camera");
        // When the tap itself started nothing, this waits up to 60 000 ms for the camera intent
        // instead.
        camera = camera != null ? camera : Screens.next(60_000);
        assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("photo", camera.getStringExtra("open_screen_type"));
        assertEquals(DefaultTemplateScreen.class.getName(), tapItem(home, "Watermark Camera").getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tapItem(home, "App Settings").getComponent().getClassName());
        assertEquals(DisclaimerActivity.class.getName(), tapItem(home, "Disclaimer").getComponent().getClassName());

        Intent rate = tapItem(home, "Rate Us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        // This item's label is two string resources joined by a newline; it must open the same
        // store page as Rate Us.
        Intent review = tapItem(home, home.getString(R.string.do_you_wanna_review_our_app) + "\n"
                + home.getString(R.string.thank_you_for_3_plus_ratings));
        assertEquals(rate.getDataString(), review.getDataString());
        Intent share = tapItem(home, "Share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps the text intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        // The gallery opens in place as a fragment in frame_layout, so no intent is checked.
        tapItem(home, "My Gallery");
        assertTrue(((AppCompatActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout) instanceof PhotoGalleryFragment);
    }
}
