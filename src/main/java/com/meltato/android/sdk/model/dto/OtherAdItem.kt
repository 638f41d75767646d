package com.meltato.android.sdk.model.dto

import android.os.Parcelable

/**
 * A null priority never matches; such items are reached only through the first-item fallback.
 */
@kotlinx.parcelize.Parcelize
data class OtherAdItem(
    val unitId: String? = "",
    val priority: Int? = 0,
    val unitType: String? = ""
) : Parcelable
