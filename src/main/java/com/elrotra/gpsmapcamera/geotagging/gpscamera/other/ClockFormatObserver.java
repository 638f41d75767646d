/*
 * Each time a change is reported, this sets the attached DigitalClock's format to one fixed
 * date-time pattern. The Handler delivers the callbacks on the looper of the thread that built it.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.database.ContentObserver;
import android.os.Handler;

public final class ClockFormatObserver extends ContentObserver {
    public final DigitalClock clock;

    public ClockFormatObserver(DigitalClock digitalClock) {
        super(new Handler());
        this.clock = digitalClock;
    }

    @Override
    public final void onChange(boolean selfChange) {
        clock.format = "dd/MM/yyyy HH:mm:ss aa zzz";
    }
}
