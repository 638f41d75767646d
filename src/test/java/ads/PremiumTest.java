package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2;
import com.google.sdk_bmik.CoreController2;
import com.google.sdk_bmik.RemoteConfigStore;
import com.meltato.android.sdk.model.dto.ScreenAds;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.MainScreenBinding;
import app.controller.CoreController;

/** A user who bought the remove-ads product gets no interstitial: the camera opens at once. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aUserWhoRemovedAdsGetsNoInterstitial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Map<String, Object> config = new HashMap<>();
        config.put("other_config_data", "{\"sdk_other_product_id_will_remove_ads\":\"remove_ads\"}");
        config.put("full_ads_config", "{\"startId\":\"\",\"startAdsName\":\"admob\","
                + "\"inAppId\":\"inter-unit\",\"inAppAdsName\":\"admob\",\"fullAdsDetails\":[{\"enableAds\":true,"
                + "\"screenName\":\"homescr_camera_click\",\"firstTimeShow\":1,\"nextTimeShow\":1}]}");
        Online.start(config);
        // The purchase, as the SDK's billing sync stores it.
        RemoteConfigStore.putString("sdk_iap_package", "[{\"productId\":\"remove_ads\",\"type\":\"inapp\"}]");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        CoreController.Companion.getInstance().loadInterstitialAds("home_screen", ScreenAds.IN_APP, "home_screen", true, false);
        Online.run(2000);
        ((View) ((MainScreenBinding) home.binding3).topIcon).performClick();
        Online.run(2000);
        // No ad took the screen (the show-ads flag stays up), and the camera's home opens.
        assertTrue(CoreController2.showAdsEnabled);
        assertEquals(HomeScreen2.class.getName(), Screens.next(1000).getComponent().getClassName());
    }
}
