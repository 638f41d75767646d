package com.google.sdk_bmik

// RemoteConfigStore's accessors are static; these let Kotlin callers reach them through the
// store instance too (AdsPrefs.getInstance(context).putString(...), with(AdsPrefs.instance) {...}).

fun RemoteConfigStore?.putString(key: String, value: String) = RemoteConfigStore.putString(key, value)

fun RemoteConfigStore?.putLong(key: String, value: Long) = RemoteConfigStore.putLong(key, value)

fun RemoteConfigStore?.getBoolean(key: String, defaultValue: Boolean) =
    RemoteConfigStore.getBoolean(key, defaultValue)
