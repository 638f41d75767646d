/*
 * Pulls an app key out of a mediation configuration's server parameters. The "parameter" string is
 * parsed into a map on the IO dispatcher. A non-blank "app_key" value is then trimmed and appended
 * to the shared keys list.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.mediation.MediationConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the "app_key" entry from a mediation configuration's "parameter" value
 * and adds it to [keys].
 */
class AppKeyCollector(private val keys: ArrayList<String>) {
    suspend fun collect(configuration: MediationConfiguration) {
        // A missing "parameter" entry ends the call without touching keys.
        val parameter = configuration.serverParameters.getString("parameter")
            ?: return

        val map = withContext(Dispatchers.IO) {
            JsonMapParser(parameter)
        }
        if (map != null) {
            if (map.containsKey("app_key")) {
                val search = map["app_key"]
                // Blank values are skipped, and a value such as "  abc " is stored as "abc".
                if (!(search == null || search.isBlank())) {
                    val search2 = map["app_key"]
                    if (search2 != null) {
                        val currentKey = search2.trim()
                        keys.add(currentKey.toString())
                    }
                }
            }
            // This runs whenever parsing gives a map, even if no key was added this time, and gets
            // the whole accumulated list.
            rd.v_2.s1(keys)
        }
    }
}
