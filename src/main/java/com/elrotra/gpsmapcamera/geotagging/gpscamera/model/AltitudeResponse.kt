package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

/**
 * The altitude web API's answer (MainActivity.fetchAltitude): one result per point asked for, each
 * with the ground elevation in metres, null where the data set has none.
 */
data class AltitudeResponse(val results: List<Result>? = null, val status: String? = null) {
    data class Result(val elevation: Double? = null)
}
