/*
 * Checks that PreferenceStore returns the caller's default for a key that was never set, and that
 * values put through one store are read back by a second store on the same application, so they
 * are persisted rather than held per instance.
 */
package location.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }


    @Test
    public void savedValuesAreReadBackByANewStoreAndDefaultsOtherwise() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertFalse(store.getBoolean("isOnboardingComplete", false));
        // The key is unset, so the default 3 comes back; after putInt with 1 the new store must
        // read 1, not 3.
        assertEquals(3, store.getInt("appOpenCount", 3));

        store.putBoolean("isOnboardingComplete", true);
        store.putInt("appOpenCount", 1);

        PreferenceStore again = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertTrue(again.getBoolean("isOnboardingComplete", false));
        assertEquals(1, again.getInt("appOpenCount", 3));
    }
}
