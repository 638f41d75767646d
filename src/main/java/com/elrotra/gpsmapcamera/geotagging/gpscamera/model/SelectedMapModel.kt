/*
 * Map display settings with defaults: selected map and map type numbers, plus address, latitude
 * and longitude toggles.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

import androidx.annotation.Keep

@Keep
data class SelectedMapModel(
    var selectedMap: Int = 0,
    var mapType: Int = 1,
    var isShowAddress: Boolean = true,
    var isShowLongitude: Boolean = true,
    var isShowLatitude: Boolean = true
)
