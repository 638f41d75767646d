package events;

import com.android.billingclient.api.Purchase;

/**
 * What billing.BillingManager reports to its screen. Every method has an empty default, so a
 * listener overrides only the events it cares about.
 */
public interface EventHandler {

    default void onBillingInitialized() {
    }

    default void onProductPurchased(String productId, Purchase purchase) {
    }

    default void onPurchaseHistoryRestored() {
    }

    /** errorCode is the Play billing client's response code. */
    default void onBillingError(int errorCode, Throwable error) {
    }
}
