package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * The clock tick of DigitalClock (moved out of the merged runnable testSuite.e.c_2, its case 2):
 * shows the current time and reposts itself for the start of the next second.
 */
public final class ClockTicker implements Runnable {
    public final Object target;

    public ClockTicker(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
                DigitalClock digitalClock = (DigitalClock) this.target;
                int clockInit = DigitalClock.classInitMarker;
                Intrinsics.checkNotNullParameter(digitalClock, "this$0");
                // Once the ticker is stopped nothing is reposted, so the ticking chain ends here.
                if (!digitalClock.tickerStopped) {
                    Calendar calendar = digitalClock.calendar;
                    Intrinsics.checkNotNull(calendar);
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    digitalClock.setText(DateFormat.format(digitalClock.format, digitalClock.calendar));
                    digitalClock.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Next tick at the start of the following second
                    long nextTickAt = 1000 - uptimeMillis % 1000 + uptimeMillis;
                    Handler handler = digitalClock.handler;
                    Intrinsics.checkNotNull(handler);
                    ClockTicker runnable = digitalClock.tickRunnable;
                    Intrinsics.checkNotNull(runnable);
                    // Reposts the clock's own ticker, which keeps the clock updating once a
                    // second.
                    handler.postAtTime(runnable, nextTickAt);
                }
    }
}
