package com.meltato.android.sdk.model.dto

/** A product the user holds: its id and kind ("subscription" or "inapp"), kept as JSON in sdk_iap_package. */
data class SdkIapPackageDto(
    val productId: String = "",
    val type: String = ""
)
