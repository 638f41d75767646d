/*
 * Builds a BillingManager on a plain activity with a handler that records each billing error code.
 * With no Play billing service on the host, a connection and a purchase launch must report
 * SERVICE_DISCONNECTED, own nothing and leave ads_removed false. A hand-made purchase passed to
 * onPurchasesUpdated must then land in ownedProducts and set ads_removed in the default shared
 * preferences.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import events.EventHandler;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }


    @Test
    public void unpaidWithoutPlayAndATestPurchaseRemovesAds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> errors = new ArrayList<>();
        BillingManager manager = new BillingManager(activity, "", new EventHandler() {
            @Override
            public void onBillingError(int errorCode, Throwable error) {
                errors.add(errorCode);
            }
        });
        manager.startConnection();
        // idleMainLooper runs the tasks posted so far, so the connection attempt's outcome is in
        // before the purchase is launched.
        ShadowLooper.idleMainLooper();
        manager.launchPurchase(activity, "yearly_sub");
        ShadowLooper.idleMainLooper();
        // Uses contains rather than equals, because other error codes may also have been recorded.
        assertTrue(errors.contains(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED));
        assertTrue(manager.ownedProducts.isEmpty());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ads_removed", false));

        // A purchase set by the test alone: Play's billing service is not here.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.test\",\"productId\":\"yearly_sub\",\"purchaseTime\":1,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        // Calls onPurchasesUpdated directly with an OK result and a list holding only this
        // purchase.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // ownedProducts is keyed by product id, here yearly_sub, and must hold a purchase equal to
        // the one passed in.
        assertEquals(purchase, manager.ownedProducts.get("yearly_sub"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ads_removed", false));
    }
}
