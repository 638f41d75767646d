package com.meltato.android.sdk.billing.dto

import java.util.Date

/** The fields of a Play purchase that the tracking reads. */
data class PurchaseData(
    val orderId: String?,
    val purchaseToken: String?,
    val purchaseTime: Date?
)
