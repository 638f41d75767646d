/*
 * Serializable fix: address, coordinates, altitude and a Long timestamp.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class MyLocation(
    val address: String,
    val lat: Double,
    val lon: Double,
    var dateTime: Long,
    var altitude: Double
) : java.io.Serializable
