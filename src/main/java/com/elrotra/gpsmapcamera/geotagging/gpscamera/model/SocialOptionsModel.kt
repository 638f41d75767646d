/*
 * One option entry: id, name and a nullable image Int.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class SocialOptionsModel(
    val optionID: Int,
    val optionName: String,
    val optionImage: Int?
)
