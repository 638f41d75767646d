/*
 * Starts the Play Billing purchase flow for the first product in the list and hands an
 * already-owned result to the billing helper.
 */
package com.google.sdk_bmik

import android.app.Activity
import billing.BillingListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import purchase.BillingCallback

class BillingLaunchCoroutine(val productDetailsList: List<ProductDetails>, val productType: String, val billingHelper: BillingListener, val activity: Activity, val callback: BillingCallback) {
    fun invoke() {
        // first() throws NoSuchElementException if the list is empty.
        val productDetails = productDetailsList.first()
        val skuId = productDetails.productId
        // Uses the first subscription offer's token, or an empty string when the product has no
        // offers.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        // The offer token is attached only for subscriptions that have one; other products get
        // plain product params.
        val productDetailsParamsList = if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build())
        } else {
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        }
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        // This is null when billingClient is null, so nothing further happens.
        val responseCode = billingHelper.billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode
        // Only ITEM_ALREADY_OWNED is handled here; every other response code is ignored.
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingHelper.handleAlreadyOwned(skuId, callback)
        }
    }
}
