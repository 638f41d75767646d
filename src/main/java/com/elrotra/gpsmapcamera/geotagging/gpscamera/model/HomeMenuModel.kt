/*
 * Mutable record for one home menu entry; icon may be null and viewType defaults to 0.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class HomeMenuModel(
    var id: Int,
    var text : String,
    var icon: Int?,
    var bgColor: Int,
    var textColor: Int,
    var viewType: Int = 0
)
