/*
 * Holds nullable screen, format and backupFormat strings, each defaulting to empty when omitted.
 */
package com.meltato.android.sdk.model.dto

data class IKMapWidgetConfig(
    val screen: String? = "",
    val format: String? = "",
    val backupFormat: String? = ""
)
