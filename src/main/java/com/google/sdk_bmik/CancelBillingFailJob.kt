/*
 * Sends failure code 101 to the billing callback for one product, then unregisters it; any
 * exception is swallowed.
 */
package com.google.sdk_bmik

import billing.BillingListener

class CancelBillingFailJob(
    val billing: BillingListener,
    val productId: String
) {
    fun run() {
        runCatching {
            val cb = billing.callbacks[productId]
            cb?.onBillingFail(productId, 101)
            billing.callbacks.remove(productId)
        }
    }
}
