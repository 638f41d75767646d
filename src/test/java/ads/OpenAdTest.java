package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.controller.CoreController;

/** The SDK's app-open ad, shown when the app comes back from the background. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOpenAdShowsWhenTheAppComesBack() throws Exception {
        Online.start(Collections.singletonMap("open_ads_config", "{\"idAuto\":0,\"itemAds\":["
                + "{\"enableAds\":true,\"adsName\":\"admob\",\"idAds\":\"start-unit\",\"screenName\":\"start\",\"priority\":1},"
                + "{\"enableAds\":true,\"adsName\":\"admob\",\"idAds\":\"open-unit\",\"screenName\":\"in_app\",\"priority\":1}]}"));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash shows the first-open ad, then finishes; the home follows.
        Online.run(8000);
        splash.pause().stop().destroy();
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup();
        Online.run(3000);
        List<?> held = CoreController.Companion.getInstance().openAdsController.getAdMobController().getLoadedAds();
        AppOpenAd ad = (AppOpenAd) ((OpenAdsLoadedItem<?>) held.get(0)).getLoadedAd();
        assertNull(ad.getFullScreenContentCallback());
        // To the background and back.
        home.pause().stop();
        Online.run(2000);
        home.restart().start().resume();
        Online.run(5000);
        // The held ad was shown: it got the SDK's show callback and left the list.
        assertNotNull(ad.getFullScreenContentCallback());
        assertFalse(held.stream().anyMatch(item -> ((OpenAdsLoadedItem<?>) item).getLoadedAd() == ad));
    }
}
