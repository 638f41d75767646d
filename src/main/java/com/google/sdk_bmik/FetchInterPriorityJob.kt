/*
 * Copies the remote default_inter_priority value into local prefs, using inter_mediation when the
 * config or value is missing or the text is blank; any error comes back as a failed Result.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
class FetchInterPriorityJob(
    val ads: AdsController
) {
    fun run(): Result<Unit> = runCatching {
        var priority = ads.mRemoteConfig
            ?.getString("default_inter_priority")
            ?: "inter_mediation"
        if (priority.isBlank()) {
            priority = "inter_mediation"
        }
        if (AdsPrefs.instance == null) {
            AdsPrefs.instance = AdsPrefs()
        }
        AdsPrefs.putString("default_inter_priority", priority)
    }
}
