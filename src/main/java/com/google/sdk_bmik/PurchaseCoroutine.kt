package com.google.sdk_bmik

import com.meltato.android.sdk.billing.dto.PurchaseInfo

// The purchase details are accepted here but nothing is done with them.
suspend fun purchaseCoroutine(
    adsCache: AdsCache,
    purchaseInfo: PurchaseInfo,
    purchaseType: String,
) {
}
