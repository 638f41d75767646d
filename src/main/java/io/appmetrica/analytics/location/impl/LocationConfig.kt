/*
 * Bundles a location filter and cache arguments into one value that compares by content. Two
 * configs are equal only when both parts are equal. The no-argument constructor builds both parts
 * from their defaults.
 */
package io.appmetrica.analytics.location.impl

import io.appmetrica.analytics.locationapi.internal.CacheArguments
import io.appmetrica.analytics.locationapi.internal.LocationFilter

internal class LocationConfig(
    val locationFilter: LocationFilter,
    val cacheArguments: CacheArguments
) {

    constructor() : this(LocationFilter(), CacheArguments())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes, not using an is-check, keeps equality symmetric if a
        // subclass ever appears.
        if (javaClass != other?.javaClass) return false

        other as LocationConfig

        if (locationFilter != other.locationFilter) return false
        if (cacheArguments != other.cacheArguments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locationFilter.hashCode()
        // The hash combines both fields with the usual 31 multiplier, matching the fields that
        // equals compares.
        result = 31 * result + cacheArguments.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationConfig(locationFilter=$locationFilter, cacheArguments=$cacheArguments)"
    }
}
