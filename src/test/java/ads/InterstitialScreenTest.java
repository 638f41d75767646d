/*
 * Loads a native ad for ik_native_ct_ithome on a plain caller activity, then asks
 * InterstitialLauncher to show an interstitial for "home". It builds the IkmInterAdActivity from
 * the intent that call started. The screen must show a NativeAdView with its progress view gone
 * and must ignore a close tap until 11 s of looper time pass. After that it finishes on later
 * taps, and the dismiss callback fires exactly once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.sdk_bmik.InterstitialLauncher;
import com.google.sdk_bmik.R;
import com.meltato.android.sdk.activity.IkmInterAdActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callbacks.AdsShowCallback;

/** The SDK's full-screen native interstitial, as InterstitialLauncher starts it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialScreenTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theNativeInterstitialShowsItsAdAndClosesOnceItsCloseIsUnlocked() throws Exception {
        Online.start(Collections.singletonMap("banner_ads_config", "[{\"screenName\":\"ik_native_ct_ithome\","
                + "\"bannerAdsType\":\"native\",\"adsDetails\":[{\"adsName\":\"admob\",\"idAds\":\"native-unit\","
                + "\"adsType\":\"native\",\"enableAds\":true,\"priority\":1}]}]"));
        // A one-slot array, so the anonymous callback can raise a count held in a local that it
        // may only capture as effectively final.
        int[] dismissed = {0};
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A native ad for the screen's name is made ready, as the app preloads its screens' ads.
        AppUtils.preloadNativeAd(caller, "ik_native_ct_ithome", "ik_native_ct_ithome");
        Online.run(2000);
        // Only the dismiss is counted; the ready, showed and failed callbacks do nothing.
        InterstitialLauncher.showInterstitial(caller, new AdsShowCallback() {
            public void onAdReady(int priority) {
            }

            public void onAdsShowed(int priority, String adFormat) {
            }

            public void onAdsShowFail(int errorCode) {
            }

            public void onAdsDismiss() {
                dismissed[0]++;
            }
        }, "home");
        // Robolectric records started intents without launching them, so getNextStartedActivity
        // takes the caller's intent and the screen is built from it, extras included.
        IkmInterAdActivity screen = Robolectric.buildActivity(IkmInterAdActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        Online.run(1000);
        // The screen's native ad shows in place of the loading label; closing stays locked for 11 s.
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), NativeAdView.class));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        TextView close = screen.findViewById(R.id.adCloseButton);
        // Tapped while closing is still locked, so the screen must not be finishing yet.
        close.performClick();
        assertFalse(screen.isFinishing());
        // idleFor moves the main looper's clock 11 s ahead and runs each task posted to fall due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Two taps after the lock; the checks below want the screen finishing and only one dismiss
        // across both taps.
        close.performClick();
        close.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, dismissed[0]);
    }
}
