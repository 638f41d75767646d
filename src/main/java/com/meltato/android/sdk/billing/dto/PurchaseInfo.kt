package com.meltato.android.sdk.billing.dto

import org.json.JSONObject
import java.util.Date

/** A Play purchase as received: its JSON and signature, with the JSON's fields read out. */
data class PurchaseInfo(
    val originalJson: String,
    val signature: String?
) {
    /** Null when the JSON does not parse. */
    val purchaseData: PurchaseData? = runCatching {
        val json = JSONObject(originalJson)
        PurchaseData(
            json.optString("orderId").ifEmpty { null },
            json.optString("purchaseToken").ifEmpty { null },
            if (json.has("purchaseTime")) Date(json.getLong("purchaseTime")) else null
        )
    }.getOrNull()
}
