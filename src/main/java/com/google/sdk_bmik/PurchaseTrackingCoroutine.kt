/*
 * Logs a purchase event and then queries the billing helper for purchases of the product. The
 * product type decides both the logged product_type and whether the subs or the inapp query runs,
 * each with its matching listener and callback. Each stage runs in its own runCatching, so a
 * failure while tracking does not stop the query.
 */
package com.google.sdk_bmik

import billing.BillingManager
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as TrackingManager

fun BillingManager.runPurchaseTracking(productId: String, purchaseInfo: PurchaseInfo?) {
    // The list of subscription product ids is empty here, so a product is never treated as a subscription
    val isContainCurrentContext = MyApp.currentContext()?.let {
        ArrayList<String>().contains(productId)
    } ?: run { false }

    kotlin.runCatching {
        val paramsList = mutableListOf<Pair<String, String>>()
        val purchaseToken: String = purchaseInfo?.purchaseData?.purchaseToken ?: ""
        // A blank token gives an empty list, so chunkedList.first() below throws inside its
        // runCatching and no token parameter is added.
        val chunkedList: List<String> = if (purchaseToken.isBlank()) {
            ArrayList()
        } else {
            kotlin.runCatching { purchaseToken.chunked(90) }
                .getOrNull()
                ?: mutableListOf()
        }
        
        // For example, a 150-character token splits into chunks of 90 and 60, logged as
        // purchaseToken_0 and purchaseToken_1. A token of 90 characters or fewer is logged under
        // the plain purchaseToken key.
        if (chunkedList.size <= 1) {
            kotlin.runCatching { paramsList.add("purchaseToken" to chunkedList.first()) }
        } else {
            chunkedList.forEachIndexed { index, chunkedToken ->
                kotlin.runCatching {
                    paramsList.add("purchaseToken_$index" to chunkedToken)
                }
            }
        }
        TrackingManager.trackEvent(
            MyApp.currentContext()
                ?.applicationContext,
            TrackingEventName.PURCHASE_SDK_EVENT.value,
            "product_id" to productId,
            "orderId" to (purchaseInfo?.purchaseData?.orderId ?: ""),
            "purchase_time" to (purchaseInfo?.purchaseData?.purchaseTime?.time
                ?: 0L).toString(),
            "product_type" to if (isContainCurrentContext) "subscription" else "inapp",
            *paramsList.toTypedArray()
        )
    }

    kotlin.runCatching {
        if (isContainCurrentContext) {
            billingHelper?.queryPurchases(
                productId,
                "subs",
                SubsPurchasesListener(SubsPurchaseTrackingCallback(productId, purchaseInfo))
            )
        } else {
            billingHelper?.queryPurchases(
                productId,
                "inapp",
                InAppPurchasesListener(PurchaseTrackingCallback(productId, purchaseInfo))
            )
        }
    }
}
