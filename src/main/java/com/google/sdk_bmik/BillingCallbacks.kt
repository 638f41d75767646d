/*
 * Reacts to billing events by logging them and driving the shared AdsCache. A purchase refetches
 * purchases and launches two independent coroutines on the cache's scope. A billing error or a
 * history restore launches one coroutine and then refreshes purchase state. Initialization only
 * refreshes purchase state.
 */
package com.google.sdk_bmik

import billing.AdsCache
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.launch

class BillingCallbacks(
    private val purchaseManager: AdsCache,
) {
    fun onBillingDataSave(canShowString: Boolean) {}

    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        AdLog.logDebugIfEnabled("BillingHelper:onProductPurchased,productId=$productId")
        purchaseManager.fetchPurchases(PurchaseRefreshCallback(purchaseManager), false)

        // Tracking and native loading run as separate coroutines, so neither waits for the other
        // or for the fetch above.
        purchaseManager.scope.launch { TrackingPurchaseCoroutine(purchaseManager, purchaseInfo, productId).invoke() }
        purchaseManager.scope.launch { LoadNativePurchaseCoroutine(purchaseManager, purchaseInfo, productId).invoke() }
    }

    fun onBillingError(errorCode: Int, error: Throwable?) {
        AdLog.logError("BillingHelper:onBillingError,errorCode=$errorCode,error=${error?.message}")

        purchaseManager.scope.launch { ErrorHandlingCoroutine(purchaseManager, errorCode, error).invoke() }
        // launch returns at once, so this refresh does not wait for ErrorHandlingCoroutine to
        // finish.
        purchaseManager.refreshPurchaseState()
    }

    fun onPurchaseHistoryRestored() {
        AdLog.logError("BillingHelper:onPurchaseHistoryRestored")

        // The cache clearing runs asynchronously, and the refresh below is not ordered after it.
        purchaseManager.scope.launch { ClearCacheCoroutine(purchaseManager).invoke() }
        purchaseManager.refreshPurchaseState()
    }

    fun onBillingInitialized() {
        purchaseManager.refreshPurchaseState()
    }
}
