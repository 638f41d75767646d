package com.meltato.android.sdk.model.dto

import android.os.Parcelable

/**
 * Entries with null or blank adsNetwork are skipped when picking the open-ad entry.
 */
@kotlinx.parcelize.Parcelize
data class OtAdFDto(
    val adsFormat: String? = "",
    val adsNetwork: String? = "",
    val data: List<OtherAdItem>? = null
) : Parcelable
