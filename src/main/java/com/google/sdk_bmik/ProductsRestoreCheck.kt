/*
 * Starts a purchase restore when the stored products-restored flag is false, which is its default.
 * Returns true only in that case.
 */
package com.google.sdk_bmik

import billing.BillingManager

internal class ProductsRestoreCheck(private val repository: BillingManager) {
    fun checkRestored(): Boolean {
        val isProductsRestored =
            repository.loadBoolean("${repository.preferencesBaseKey}.products.restored.v2_6", false)
        if (!isProductsRestored) {
            repository.restorePurchases(null)
            return true
        }
        return false
    }
}
