package com.meltato.android.sdk.billing.dto

/** A product's price as the billing code reports it: as a number, in micros, and its currency. */
data class SdkProductDetails(
    val priceValue: Double = 0.0,
    val priceLong: Long = 0,
    val currency: String? = null
)
