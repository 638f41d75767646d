package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.sdk_bmik.R;
import com.meltato.android.sdk.activity.IkmOpenAdActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's full-screen native open ad, as IkmOpenAdLauncher starts it (its own class: the SDK keeps statics). */
@RunWith(RobolectricTestRunner.class)
public class OpenAdScreenTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOpenAdScreenWithNoAdGivesItsLabelWayToTheCloseAfter3s() throws Exception {
        // No ad for the screen: the load fails and the label stays until the 3 s wait ends.
        IkmOpenAdActivity.nativeLayoutName = "ik_native_ct_op_start";
        IkmOpenAdActivity screen = Robolectric.buildActivity(IkmOpenAdActivity.class).setup().get();
        View loading = screen.findViewById(R.id.openLoadingView);
        View close = screen.findViewById(R.id.adCloseButton);
        Online.run(1000);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}
