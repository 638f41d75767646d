/*
 * Starts an in-app purchase of productId when onLoadFail is called, and reports failure codes
 * through purchaseListener. The purchase flow registers the listener under the product id, sets a
 * purchase key on the billing manager, and asks the billing client for product details. The rest
 * is left to ProductDetailsCallback.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.text.TextUtils
import billing.AdsCache
import callback.BillingCallback
import com.android.billingclient.api.QueryProductDetailsParams
import controller.ProductDetailsCallback
import java.util.UUID

class PurchaseLauncher(
    private val billingHolder: AdsCache,
    private val activity: Activity,
    private val productId: String,
    private val purchaseListener: BillingCallback?
) : AdsStateCallback {

    override fun onLoadFail() {
        // Without a billing manager nothing happens and the listener is not called.
        val billingManager = billingHolder.billingManager ?: return
        billingManager.pendingProductId = productId
        
        // A client that is not ready, or an empty product id, reports code 402; a client that is
        // not ready is also asked to reconnect first.
        if (billingManager.isReady() && !TextUtils.isEmpty(productId)) {
            // Do nothing, continue below
        } else {
            if (!billingManager.isReady()) {
                billingManager.reconnect()
            }
            purchaseListener?.onBillingFail(productId, 402)
            return
        }

        val type = "inapp"
        if (TextUtils.isEmpty(type)) {
            if (!billingManager.isReady()) {
                billingManager.reconnect()
            }
            purchaseListener?.onBillingFail(productId, 402)
            return
        }

        try {
            if (purchaseListener != null) {
                // A failing put into pendingListeners is swallowed so the purchase still proceeds.
                runCatching { billingManager.pendingListeners[productId] = purchaseListener }
            }

            var skey = "$type:$productId"
            // Non-subscription purchases get a unique key
            if (type != "subs") {
                // With type "inapp" the key takes the form "inapp:productId:random UUID", so each
                // attempt gets its own key.
                skey += ":${UUID.randomUUID()}"
            }
            billingManager.setPurchaseKey(skey)
            
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(type)
                            .build()
                    )
                )
            
            val billingClient = billingManager.billingClient
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams.build(),
                    ProductDetailsCallback(billingManager, activity, purchaseListener, productId)
                )
            }
        } catch (ex: Exception) {
            // Any exception while setting up the query is logged and reported to the billing
            // manager with code 110.
            AdLog.logError("BillingProcessorError in purchase")
            billingManager.onPurchaseError(110, ex)
        }
    }

    /**
     * Passes the given failure code straight to the listener for this product.
     */
    override fun onLoadFailCode(code: Int) {
        purchaseListener?.onBillingFail(productId, code)
    }
}
