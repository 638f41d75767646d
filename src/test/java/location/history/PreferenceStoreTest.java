package location.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// the plain Application until MyApp is in the build
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {

    @Test
    public void savedValuesAreReadBackByANewStoreAndDefaultsOtherwise() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertFalse(store.getBoolean("isOnboardingComplete", false));
        assertEquals(3, store.getInt("appOpenCount", 3));

        store.putBoolean("isOnboardingComplete", true);
        store.putInt("appOpenCount", 1);

        PreferenceStore again = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertTrue(again.getBoolean("isOnboardingComplete", false));
        assertEquals(1, again.getInt("appOpenCount", 3));
    }
}
