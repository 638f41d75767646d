/*
 * Runs as a coroutine step that reports a billing failure, with code 101, to the BillingCallback
 * registered for productId, then removes that registration. Both steps sit inside runCatching, so
 * an exception from the callback skips the removal and is swallowed.
 */
package com.google.sdk_bmik

import billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import purchase.BillingCallback

class BillingFailSuspend(private val billingHelper: BillingManager, private val productId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlin.runCatching {
            (billingHelper.billingCallbacks[productId] as BillingCallback?)
                ?.onBillingFail(productId, 101)
            billingHelper.billingCallbacks.remove(productId)
        }
    }
}
