/*
 * Starts the app online with one banner config that holds two screen entries. It then builds the
 * splash and the language screen in turn, giving each 3 s of looper and background time. The
 * splash's ad slot must be visible with an AdView inside it, and the language screen's window must
 * hold a NativeAdView that has a MediaView.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's banner and native ads in the screens' IkmWidgetAdView slots. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theSplashShowsItsBannerAndTheLanguageScreenItsNativeAd() throws Exception {
        // Two entries in one array: splashscr_banner asks for a banner from banner-unit and
        // languagescr_bottom asks for a native ad from native-unit, each enabled at priority 1.
        Online.start(Collections.singletonMap("banner_ads_config", "["
                + "{\"screenName\":\"splashscr_banner\",\"bannerAdsType\":\"banner\",\"adsDetails\":[{\"adsName\":\"admob\","
                + "\"idAds\":\"banner-unit\",\"adsType\":\"banner\",\"enableAds\":true,\"priority\":1}]},"
                + "{\"screenName\":\"languagescr_bottom\",\"bannerAdsType\":\"native\",\"adsDetails\":[{\"adsName\":\"admob\","
                + "\"idAds\":\"native-unit\",\"adsType\":\"native\",\"enableAds\":true,\"priority\":1}]}]"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Thirty rounds of a 50 ms real sleep and a 100 ms looper advance: 3 s of app time, and
        // 1.5 s of real time for the SDK's loads.
        Online.run(3000);
        IkmWidgetAdView banner = (IkmWidgetAdView) splash.binding.adsView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Screens.find searches depth first and gives null when the slot holds no AdView, which
        // fails this check.
        assertTrue(Screens.find(banner, AdView.class) != null);

        LanguageScreen language = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        Online.run(3000);
        NativeAdView nativeAd = Screens.find(language.getWindow().getDecorView(), NativeAdView.class);
        assertTrue(nativeAd != null && Screens.find(nativeAd, com.google.android.gms.ads.nativead.MediaView.class) != null);
    }
}
