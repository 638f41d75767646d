/*
 * After a purchase completes, tells the shared purchase listener first, then runs and removes the
 * per-product callback registered under productId.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.billing.dto.PurchaseInfo
import managers.BillingManager

class PurchaseSuccessCoroutine(
    val core: BillingManager,
    val productId: String,
    val purchaseInfo: PurchaseInfo,
) {
    suspend operator fun invoke() {
        core.purchaseListener?.onProductPurchased(
            productId,
            purchaseInfo,
        )
        // Errors from the per-product callback are swallowed. If it throws, the remove is skipped
        // and the entry stays in the map.
        runCatching {
            val callback = core.billingCallbacks[productId]
            callback?.onBillingSuccess(productId)
            core.billingCallbacks.remove(productId)
        }
    }
}
