/*
 * Holds one map choice: numeric id, display name and a mutable selection flag.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class MapTypeModel(
    val mapId: Int,
    var isSelected: Boolean,
    val mapName: String,

    )
