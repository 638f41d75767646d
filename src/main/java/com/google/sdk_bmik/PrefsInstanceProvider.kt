package com.google.sdk_bmik

/**
 * Hands out the SDK's preferences ("common_sdk_ads_app_sf", opened by RemoteConfigStore) where no
 * context is at hand.
 */
object PrefsInstanceProvider {
    fun getInstanceWithoutContext(): PrefsInstanceProvider = this

    fun getLong(key: String, defaultValue: Long): Long = RemoteConfigStore.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = RemoteConfigStore.putLong(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        RemoteConfigStore.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = RemoteConfigStore.putBoolean(key, value)
}
