package com.google.sdk_bmik

internal class ConfigMapProvider(
    private val source: AdsController
) : Function0<Any?> {
    // Reads the config map, then always fails with a NullPointerException.
    override fun invoke(): Any? {
        val data =
            source.mRemoteConfigData
        throw NullPointerException()
    }
}
