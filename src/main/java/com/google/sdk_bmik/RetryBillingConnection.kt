package com.google.sdk_bmik

import billing.BillingManager
import kotlinx.coroutines.delay

suspend fun retryBillingConnection(billingWrapper: BillingManager) {
    // The current delay is always waited out before reconnecting, so no attempt is immediate.
    delay(billingWrapper.retryDelay)
    billingWrapper.reconnect()
    // doubles the delay for the next attempt, capped at 15 minutes
    billingWrapper.retryDelay = minOf(billingWrapper.retryDelay * 2, 900000L)
}
