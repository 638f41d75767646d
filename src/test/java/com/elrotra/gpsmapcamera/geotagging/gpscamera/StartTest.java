package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.controller.CoreController;

/** The start as Android makes it: MyApp from the manifest, then the launcher SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void splashRunsTheFirstOpenAdFlowAndOpensTheLanguageScreenOnAFirstStart() {
        assertEquals(MyApp.class, RuntimeEnvironment.getApplication().getClass());
        // BaseApplication.onCreate has set the SDK's controllers up over its database.
        assertNotNull(CoreController.Companion.getInstance().repository);
        assertNotNull(CoreController.Companion.getInstance().openAdsController);
        assertNotNull(CoreController.Companion.getInstance().getInterAdsController());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No ad loads here: the first-open timer ends the wait within its 12 s and the splash moves on.
        Intent next = Screens.next(30_000);
        assertNotNull(next);
        assertEquals(LanguageScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftAndCameBackToStillMovesOn() {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().restart().start().resume();
        Intent next = Screens.next(30_000);
        assertNotNull(next);
        assertEquals(LanguageScreen.class.getName(), next.getComponent().getClassName());
    }
}
