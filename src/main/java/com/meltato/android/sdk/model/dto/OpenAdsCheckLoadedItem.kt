/*
 * Mutable record of one open ad's id, load state and priority.
 */
package com.meltato.android.sdk.model.dto

data class OpenAdsCheckLoadedItem (
    var openAdId: String? = null,
    var isLoaded: Boolean = false,
    var isLoadedSuccess: Boolean = false,
    val priority: Int = 0
)
