/*
 * Holds nullable strings: a name, an app key and banner, inter and reward values.
 */
package com.meltato.android.sdk.model.dto

data class IKMAXConfig(
    val name: String?,
    val appKey: String?,
    val banner: String?,
    val inter: String?,
    val reward: String?
)
