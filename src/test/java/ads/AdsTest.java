package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.sdk_bmik.CoreController2;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.binding.MainScreenBinding;
import app.controller.CoreController;

/** The bundled SDK's ads, online, with the ad config the remote config would send, through the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Map<String, Object> remoteConfig = new HashMap<>();

    @Before
    public void online() {
        Context app = RuntimeEnvironment.getApplication();
        Screens.createProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        remoteConfig.put("full_ads_config", "{\"startId\":\"\",\"startAdsName\":\"admob\",\"inAppId\":\"inter-unit\","
                + "\"inAppAdsName\":\"admob\",\"fullAdsDetails\":[{\"enableAds\":true,"
                + "\"screenName\":\"homescr_camera_click\",\"firstTimeShow\":1,\"nextTimeShow\":1}]}");
    }

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The remote config's values arrive; the SDK reads them in the background (its fetches are 30 s apart). */
    private void fetchRemoteConfig() throws InterruptedException {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfig);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        CoreController.Companion.getInstance().initializeRemoteConfig(null);
        run(3000);
    }

    /** Runs the main looper and the SDK's background work for a while. */
    private static void run(long millis) throws InterruptedException {
        for (long ms = 0; ms < millis; ms += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void anInterstitialShowsBeforeTheCameraAndTheCameraOpensWhenItCloses() throws Exception {
        fetchRemoteConfig();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        CoreController.Companion.getInstance().loadInterstitialAds("home_screen",
                com.meltato.android.sdk.model.dto.ScreenAds.IN_APP, "home_screen", true, false);
        run(2000);
        assertTrue(CoreController2.showAdsEnabled);
        ((View) ((MainScreenBinding) home.binding3).topIcon).performClick();
        run(2000);
        // Shown: the show-ads flag is down, so no app-open ad follows it; dismissed: the camera's home opens.
        assertFalse(CoreController2.showAdsEnabled);
        assertEquals(HomeScreen2.class.getName(), Screens.next(1000).getComponent().getClassName());
    }
}
