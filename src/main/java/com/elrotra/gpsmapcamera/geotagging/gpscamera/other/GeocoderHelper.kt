package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

/** The receiver that reverse-geocoding tasks run on (GeocoderHelper.doAsync { ... }). */
object GeocoderHelper
