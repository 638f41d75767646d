package com.google.sdk_bmik

import billing.BillingManager
import com.meltato.android.sdk.billing.dto.PurchaseInfo

// Notifies the purchase listener, then the pending callback of the product, which is dropped afterwards.
internal fun purchaseSuccess(billing: BillingManager, productId: String, purchaseInfo: PurchaseInfo) {
    billing.purchaseListener?.onProductPurchased(productId, purchaseInfo)
    try {
        val productIdCallback = billing.callbacks[productId]
        productIdCallback?.onBillingSuccess(productId)
        // Removing it after the call means a later success for this product finds no callback to
        // fire.
        billing.callbacks.remove(productId)
    } catch (ignored: Throwable) {
    }
}
