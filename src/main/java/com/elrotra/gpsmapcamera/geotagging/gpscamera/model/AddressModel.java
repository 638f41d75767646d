/*
 * Mutable holder for a place, made up of address text, a place name and latitude/longitude. Every
 * field is nullable and starts as null, since only the default constructor exists. The coordinates
 * are boxed Double, so a missing position reads as null rather than 0.0.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model;

import org.jetbrains.annotations.Nullable;

public final class AddressModel {
    @Nullable
    private String address;

    @Nullable
    private Double lat;

    @Nullable
    private Double lng;

    @Nullable
    private String placeName;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final Double getLat() {
        return this.lat;
    }

    @Nullable
    public final Double getLng() {
        return this.lng;
    }

    @Nullable
    public final String getPlaceName() {
        return this.placeName;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setLat(@Nullable Double lat) {
        this.lat = lat;
    }

    public final void setLng(@Nullable Double lng) {
        this.lng = lng;
    }

    public final void setPlaceName(@Nullable String placeName) {
        this.placeName = placeName;
    }

}
