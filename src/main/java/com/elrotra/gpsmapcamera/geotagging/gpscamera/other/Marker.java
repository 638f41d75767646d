/*
 * Empty interface; implementing it adds no methods.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

public interface Marker {
}
