/*
 * Runs the restore check on the IO dispatcher and marks billing initialized. If purchases were
 * found, it saves a restored flag and notifies the listener. Initialization is always reported
 * last.
 */
package com.google.sdk_bmik

import billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restorePurchasesCoroutine(
    billingManager: BillingManager
) {
    val hasPurchased = withContext(Dispatchers.IO) {
        ProductsRestoreCheck(billingManager).invoke()
    }
    // Initialized is set before either callback fires, so listeners already see it as true.
    billingManager.initialized = true
    if (hasPurchased) {
        billingManager.saveBoolean(
            "${billingManager.getPreferencesBaseKey()}.products.restored.v2_6", true
        )
        billingManager.purchaseListener?.onPurchaseHistoryRestored()
    }
    billingManager.purchaseListener?.onBillingInitialized()
}
