/*
 * Converts an AdSwitchHandler's permission names to and from the PermissionsProto array of byte
 * arrays. fromModel and toModel only delegate to data and model.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class PermissionsProtobufConverter : ProtobufConverter<AdSwitchHandler, PermissionsProto> {

    fun model(data: PermissionsProto): AdSwitchHandler {
        // A null permissions array yields an empty set. Duplicate names decode to a single entry.
        val permissions = data.permissions?.map { String(it, Charsets.UTF_8) }?.toSet() ?: emptySet()
        return AdSwitchHandler(permissions)
    }


    fun data(model: AdSwitchHandler): PermissionsProto {
        return PermissionsProto().apply {
            // Kotlin's toByteArray defaults to UTF-8, which matches the decoding in model, so
            // names round-trip unchanged.
            permissions = model.permissions.map { it.toByteArray() }.toTypedArray()
        }
    }

    override fun fromModel(value: AdSwitchHandler): PermissionsProto = data(value)

    override fun toModel(value: PermissionsProto): AdSwitchHandler = model(value)
}
