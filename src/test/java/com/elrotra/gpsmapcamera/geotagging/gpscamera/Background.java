package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;


/** Waits for the app's background work (its IO dispatcher, geocoder threads, Room) as it posts back to the main looper. */
public final class Background {

    private Background() {
    }

    /** Runs the main looper, giving the background threads real time too, until done holds (at most 20 s). */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
