/*
 * Reads the Remote Config defaults resource into a key/value map, wraps it in a ConfigContainer
 * and returns that container's configs JSON.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads Firebase Remote Config defaults from an XML resource and returns them as JSON.
 */
class DefaultConfigLoader(private val context: Context) {
    fun load(): JSONObject? {
        val map =
            DefaultsXmlParser.getDefaultsFromXml(
                context,
                R.xml.ump_defaults,
            )
        val container = try {
            ConfigContainer
                .newBuilder()
                .replaceConfigsWith(map)
                .build()
        } catch (e: JSONException) {
            // A JSONException while building the container is only logged and becomes a null
            // container.
            AdLog.logError("getDefaultXml could not be processed:$e")
            null
        }
        // The null from the catch comes out here, so callers must handle a null JSONObject.
        return container?.configs
    }
}
