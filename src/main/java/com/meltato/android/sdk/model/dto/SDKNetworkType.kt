package com.meltato.android.sdk.model.dto

/** Network state the SDK keeps; any type other than NotConnect counts as online. */
enum class SDKNetworkType {
    NotConnect,
    TypeOther
}
