/*
 * Wraps one Play BillingClient that calls back into this object for both connection state and
 * purchase updates. startConnection must run first: only after a successful setup are current
 * subscriptions read and the listener told billing is ready. launchPurchase and the query paths
 * check isReady before using the client. Every purchase, whether from a new flow or a query,
 * passes through handlePurchase, which acknowledges it when needed and records it. Failures go
 * through reportError as a response code plus a Throwable carrying the debug message.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import events.EventHandler;
import location.history.PreferenceStore;

/**
 * The paywall's subscriptions ("monthly_sub", "yearly_sub") through the Play billing client. Only a
 * purchase the client reports as PURCHASED counts: it goes into ownedProducts and sets the
 * "ads_removed" preference. Any other answer (service unavailable, cancelled, error) leaves the
 * user unpaid and goes to the listener's onBillingError.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    public final Activity activity;
    /** The app's Play licence key, from its string resource. */
    public final String licenseKey;
    public final EventHandler listener;
    public final BillingClient billingClient;
    /**
     * Keyed by product id, so one purchase covering two products appears under both keys. Only a
     * successful query clears it; purchase updates add to it between queries.
     */
    public final Map<String, Purchase> ownedProducts = new HashMap<>();

    public BillingManager(Activity activity, String licenseKey, EventHandler listener) {
        this.activity = activity;
        this.licenseKey = licenseKey;
        this.listener = listener;
        // The client reports purchase updates to this object, and pending purchases are enabled
        // for one-time products, although only subscriptions are queried here.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public void startConnection() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // On a failed setup neither the purchase query nor onBillingInitialized runs; the listener
        // sees only the error.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            reportError(result);
            return;
        }
        // queryPurchasesAsync answers later, so onBillingInitialized is called without waiting for
        // ownedProducts to be filled.
        queryPurchases();
        listener.onBillingInitialized();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reported with a null Throwable, unlike reportError, so a listener gets no message for
        // this case.
        listener.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null);
    }

    /** Looks the subscription up and opens Play's purchase sheet for its first offer. */
    public void launchPurchase(Activity activity, String productId) {
        // Without a ready client the flow never starts, and the listener gets SERVICE_DISCONNECTED
        // with no Throwable.
        if (!billingClient.isReady()) {
            listener.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null);
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            // An OK answer with a null or empty list is still reported, carrying that OK result's
            // code.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                reportError(result);
                return;
            }
            ProductDetails product = details.get(0);
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            BillingFlowParams.ProductDetailsParams.Builder item = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product);
            if (offers != null && !offers.isEmpty()) {
                // Only the first offer is used. With no offers the item is built without a token.
                item.setOfferToken(offers.get(0).getOfferToken());
            }
            BillingResult launched = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(item.build())).build());
            // launchBillingFlow only opens the sheet; the purchase outcome arrives later through
            // onPurchasesUpdated.
            if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                reportError(launched);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A user cancel arrives as a non-OK code and is reported like any error. An OK result with
        // null purchases is reported with code OK.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            reportError(result);
            return;
        }
        // Purchases that are pending or otherwise not PURCHASED are skipped inside handlePurchase.
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    /** Reads the user's current subscriptions from the client into ownedProducts. */
    public void queryPurchases() {
        queryPurchases(false);
    }

    public void restorePurchases() {
        // Runs the same query as queryPurchases, but also calls onPurchaseHistoryRestored once the
        // results are handled.
        queryPurchases(true);
    }

    private void queryPurchases(boolean restore) {
        if (!billingClient.isReady()) {
            // With no ready client this returns silently: no error is reported, and a restore
            // never calls onPurchaseHistoryRestored.
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        reportError(result);
                        return;
                    }
                    // Clearing before handling means a subscription that is no longer returned
                    // drops out of ownedProducts, while the stored ads_removed preference stays as
                    // it was.
                    ownedProducts.clear();
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                    if (restore) {
                        listener.onPurchaseHistoryRestored();
                    }
                });
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Only unacknowledged purchases are acknowledged, and the acknowledge callback does
        // nothing with its result.
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
        }
        // The preference is written for every handled purchase, each time through a new
        // PreferenceStore.
        new PreferenceStore(activity).putBoolean("ads_removed", true);
        for (String productId : purchase.getProducts()) {
            ownedProducts.put(productId, purchase);
            // The listener is told once per product, including when a query re-reports a
            // subscription that is already owned.
            listener.onProductPurchased(productId, purchase);
        }
    }

    private void reportError(BillingResult result) {
        // The debug message becomes the Throwable's message; the Throwable is created here, not
        // thrown.
        listener.onBillingError(result.getResponseCode(), new Throwable(result.getDebugMessage()));
    }
}
