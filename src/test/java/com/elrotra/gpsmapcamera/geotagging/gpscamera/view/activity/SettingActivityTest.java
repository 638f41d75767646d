/*
 * Drives the settings screen the way a user reaches it: permissions are granted beforehand, the
 * home screen opens, its settings button is tapped and the activity that tap started is launched.
 * Each row is then tapped by its visible text, and the intent it started is checked: the language
 * and template screens by class, share as a chooser around a send intent whose text ends in the
 * app's store page, rate as a view of that page, and the two policy pages by the end of their
 * address. Back must finish the screen.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, opened from the home: language, template, share, rate, privacy, terms and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Fails with the row's text as the message if no view with that text was tapped;
     * getNextStartedActivity returns and removes the earliest queued start, so each call sees what
     * its own tap started as long as no earlier start is still queued.
     */
    private static Intent tap(Activity screen, String text) {
        assertTrue(text, Screens.tap(screen, text));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachRowActs() {
        PermissionDialog.granted(HomeScreenTest.CAMERA, HomeScreenTest.LOCATION, HomeScreenTest.PHOTOS);
        Activity home = HomeScreenTest.home();
        HomeScreenTest.tapId(home, R.id.setting_btn);
        Activity settings = Screens.launch(Screens.next(1000));
        assertEquals(SettingActivity.class, settings.getClass());
        String store = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();

        Intent language = tap(settings, "Language");
        assertEquals(LanguageScreen.class.getName(), language.getComponent().getClassName());
        // getBooleanExtra is given true as its default here, so this passes only when the intent
        // carries intentFrom set to false.
        assertFalse(language.getBooleanExtra("intentFrom", true));
        assertEquals(TemplateActivity.class.getName(), tap(settings, "Template").getComponent().getClassName());

        Intent share = tap(settings, "Share app");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser holds the actual send intent in EXTRA_INTENT, so the share text is read from
        // that inner intent.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        Intent rate = tap(settings, "Rate us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        assertTrue(tap(settings, "Privacy policy").getDataString().endsWith("privacy-policy.html"));
        assertTrue(tap(settings, "Terms & conditions").getDataString().endsWith("terms-condition.html"));

        HomeScreenTest.tapId(settings, R.id.btn_back);
        assertTrue(settings.isFinishing());
    }
}
