/*
 * Two sides, each paired with a fixed integer code.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

public enum HorizontalSide { Left(0), Right(1);

    public final int code;

    HorizontalSide(int i) {
        code = i;
    }

}
