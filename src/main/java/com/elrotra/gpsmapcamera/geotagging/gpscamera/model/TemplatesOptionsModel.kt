/*
 * Template option with id, mutable selection flag and two nullable image Ints.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class TemplatesOptionsModel(
    val tempId: Int,
    var isSelected: Boolean,
    val optionImage: Int?,
    val templateImage : Int?,
)
