/*
 * Walks the first-run flow: the language screen (built with intentFrom set to true), then
 * onboarding, then home. The saved locale is checked through LocaleHelper. Each step's next screen
 * is taken from the started-activity queue with Screens.next and launched by hand. A later
 * SplashActivity build checks that completed onboarding sends the app straight to HomeScreen.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocaleHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A first start past the splash: the language screen, then onboarding, then home; a second start skips both. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndOnboardingTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Activity language() {
        return Robolectric.buildActivity(LanguageScreen.class,
                new Intent().putExtra("intentFrom", true)).setup().get();
    }

    @Test
    public void thePickedLanguageIsSavedAndTheNextScreensShowIt() {
        Activity screen = language();
        // Tapping the entry's visible label picks the language; Done then stores it.
        assertTrue(Screens.tap(screen, "Danish (Dansk)"));
        assertTrue(Screens.tap(screen, "Done"));
        assertEquals("da", LocaleHelper.getLanguage(screen));
        Intent next = Screens.next(3000);
        assertEquals(OnBoardingScreenNew.class.getName(), next.getComponent().getClassName());
        // The onboarding button shows the Danish text, so the saved locale reached the next
        // screen.
        assertTrue(Screens.tap(Screens.launch(next), "Næste"));
    }

    @Test
    public void onboardingEndsAtHomeAndASecondStartGoesStraightThere() {
        assertTrue(Screens.tap(language(), "Done"));
        Activity onboarding = Screens.launch(Screens.next(3000));
        assertTrue(Screens.tap(onboarding, "Next"));
        assertTrue(Screens.tap(onboarding, "Next"));
        assertTrue(Screens.tap(onboarding, "Start"));
        // Finishing the last onboarding page starts the classic home, since no remote home choice
        // is set.
        assertEquals(HomeScreen.class.getName(), Screens.next(3000).getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash may wait before moving on, so up to 30 000 ms are allowed for its intent.
        assertEquals(HomeScreen.class.getName(), Screens.next(30_000).getComponent().getClassName());
    }

    @Test
    public void doneWithoutAPickKeepsTheLanguageTheListShowsPicked() {
        // Seeding the locale first makes the list show it as picked; Done without a tap must keep
        // it rather than overwrite it.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "da");
        assertTrue(Screens.tap(language(), "Done"));
        assertEquals("da", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()));
    }
}
