package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.sdk_bmik.InterstitialLauncher;
import com.google.sdk_bmik.R;
import com.meltato.android.sdk.activity.IkmInterAdActivity;

import java.time.Duration;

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
    public void theNativeInterstitialClosesOnceItsCloseIsUnlocked() {
        int[] dismissed = {0};
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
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
        IkmInterAdActivity screen = Robolectric.buildActivity(IkmInterAdActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // No ad to show: the load fails, the close shows its mark, but closing stays locked for 11 s.
        TextView close = screen.findViewById(R.id.adCloseButton);
        assertEquals(" (X) ", close.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress).getVisibility());
        close.performClick();
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        close.performClick();
        close.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, dismissed[0]);
    }
}
