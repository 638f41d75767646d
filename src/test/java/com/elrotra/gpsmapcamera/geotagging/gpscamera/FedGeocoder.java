package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's geocoder, fed by the test: every Geocoder the app creates answers with the addresses given here
 * (Robolectric's own shadow keeps its answers per instance, and the app makes a new Geocoder for each lookup).
 */
@Implements(Geocoder.class)
public class FedGeocoder {

    private static final List<Address> addresses = new ArrayList<>();

    /** The answer to the next lookups, by name or by point. */
    public static void answer(Address... found) {
        addresses.clear();
        addresses.addAll(List.of(found));
    }

    public static Address address(String line, double lat, double lon) {
        Address address = new Address(java.util.Locale.getDefault());
        address.setAddressLine(0, line);
        address.setFeatureName(line.split(",")[0]);
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }
}
