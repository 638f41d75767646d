/*
 * Mutable record of a compass option: an id plus integer image references, with qibLaResId
 * optional.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class CompassModel(
    var id: Int,
    var image: Int,
    var needleIconRes: Int,
    var qibLaResId: Int?,
    var compassBgIcon: Int
)
