package com.google.sdk_bmik

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Builds Firebase Remote Config settings for the SDK.
 */
object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        // Fetches within five minutes of the last one reuse cached values. Each fetch gives up
        // after ten seconds.
        builder.setMinimumFetchIntervalInSeconds(300L)
        builder.setFetchTimeoutInSeconds(10L)
    }
}
