/*
 * Sealed screen states: Loading, Neutral, Error, or a loaded CompassModel list as
 * DigitalCompassList or QibLaCompassList.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

sealed class DataState {

    class DigitalCompassList(
        val data: List<CompassModel>
    ) : DataState()

    class QibLaCompassList(
        val data: List<CompassModel>
    ) : DataState()

    class Error(
        e: Throwable
    ) : DataState()

    data object Loading : DataState()

    data object Neutral : DataState()
}
