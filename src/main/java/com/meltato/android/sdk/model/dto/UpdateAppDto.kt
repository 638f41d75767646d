package com.meltato.android.sdk.model.dto

/** The update_app_config entry: an update is asked for when the app's version code is below minVersionCode. */
data class UpdateAppDto(
    val directLink: String? = "",
    val forceUpdateApp: Boolean = false,
    val minVersionCode: Long = 0
)
