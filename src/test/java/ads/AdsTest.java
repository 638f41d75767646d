/*
 * Starts the app online with an interstitial config for the home's camera click, loads the in-app
 * interstitial, then taps the home's top icon. The SDK's show-ads flag must be up before the tap
 * and down after it. Within 1 s more, the next started screen must be HomeScreen2.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2;
import com.google.sdk_bmik.CoreController2;
import com.meltato.android.sdk.model.dto.ScreenAds;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.MainScreenBinding;
import app.controller.CoreController;

/** The SDK's interstitial, as the home's camera button calls it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anInterstitialShowsBeforeTheCameraAndTheCameraOpensWhenItCloses() throws Exception {
        // Granted on the shadow app, so permission checks for the camera and location report
        // granted from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The detail for homescr_camera_click is enabled, with firstTimeShow and nextTimeShow both
        // 1; the in-app unit is inter-unit from admob.
        Online.start(Collections.singletonMap("full_ads_config", "{\"startId\":\"\",\"startAdsName\":\"admob\","
                + "\"inAppId\":\"inter-unit\",\"inAppAdsName\":\"admob\",\"fullAdsDetails\":[{\"enableAds\":true,"
                + "\"screenName\":\"homescr_camera_click\",\"firstTimeShow\":1,\"nextTimeShow\":1}]}"));
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Loads the interstitial directly once the home is built; the 2 s run below lets it arrive
        // before the tap.
        CoreController.Companion.getInstance().loadInterstitialAds("home_screen", ScreenAds.IN_APP, "home_screen", true, false);
        Online.run(2000);
        // The flag is up before the tap, so a drop after it comes from the tap's ad.
        assertTrue(CoreController2.showAdsEnabled);
        ((View) ((MainScreenBinding) home.binding3).topIcon).performClick();
        Online.run(2000);
        // Shown: the show-ads flag is down, so no app-open ad follows it; dismissed: the camera's home opens.
        assertFalse(CoreController2.showAdsEnabled);
        // Screens.next polls for up to 1000 ms in 100 ms steps and returns null if no screen
        // starts, which fails here with a NullPointerException rather than an assertion.
        assertEquals(HomeScreen2.class.getName(), Screens.next(1000).getComponent().getClassName());
    }
}
