/*
 * Starts a Google Play purchase for the first product in the list. It builds product params and
 * adds replacement params when a purchase is stored under purchaseKey. It then launches the flow
 * on the manager's client and hands ITEM_ALREADY_OWNED responses back to the manager.
 */
package com.google.sdk_bmik

import android.app.Activity
import billing.BillingManager
import callback.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

internal class BillingFlowLauncher(
    private val productDetailsList: List<ProductDetails>,
    private val billingHelper: BillingManager,
    private val purchaseKey: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val listener: BillingCallback
) {

    fun run() {
        // first() throws on an empty list, so callers must pass at least one product.
        val productDetails = productDetailsList.first()
        val currentPurchase = BillingManager.getPurchaseInfo(purchaseKey, billingHelper.purchases)
        val productId = productDetails.productId

        // Only the first subscription offer is used. A product with no offers gives an empty
        // token.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken.orEmpty()

        // For example, an "inapp" product, or a "subs" product with no offers, is sent without an
        // offer token.
        val productDetailsParamsList = if (productType == "subs" && offerToken.isNotEmpty()) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val builder = BillingFlowParams.newBuilder()

        // When the stored purchase has a token, the new purchase replaces the old one using
        // replacementMode.
        if (currentPurchase?.purchaseData?.purchaseToken != null) {
            val subscriptionUpdateParams =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(currentPurchase.purchaseData?.purchaseToken.orEmpty())
                    .setSubscriptionReplacementMode(
                        replacementMode
                    )
                    .build()
            builder.setSubscriptionUpdateParams(
                subscriptionUpdateParams
            )
        }

        val billingFlowParams = builder
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // A null client gives a null response code, so nothing is launched and nothing is handled.
        val responseCode = billingHelper.client?.launchBillingFlow(
            activity,
            billingFlowParams
        )?.responseCode
        // Every other response code, errors included, gets no handling here.
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingHelper.handleItemAlreadyOwned(productId, listener)
        }
    }
}
