/*
 * Text view meant to show a running clock; the constructor creates the calendar, the settings
 * observer and the default format string. Attaching clears tickerStopped, registers the observer
 * for all system settings, and starts a new ClockTicker on a fresh Handler. Detaching sets
 * tickerStopped and unregisters the observer.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DigitalClock extends AppCompatTextView {
    public static final int DEFAULT_VALUE = 0;
    public static final int classInitMarker = 0;

    public Calendar calendar;

    public ClockFormatObserver settingsObserver;
    public String format;
    public Handler handler;
    public boolean tickerStopped;

    public ClockTicker tickRunnable;

    public final Calendar getMCalendar() {
        return this.calendar;
    }

    public final void setMCalendar(@Nullable Calendar calendar) {
        this.calendar = calendar;
    }

    @Nullable
    public final String getMFormat() {
        return this.format;
    }

    public final void setMFormat(@Nullable String format) {
        this.format = format;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.tickerStopped = true;
        this.getContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
    }

    @Override
    public final void onAttachedToWindow() {
        this.tickerStopped = false;
        super.onAttachedToWindow();
        this.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
        // A new Handler and ClockTicker are made on every attach; the Handler binds to the Looper
        // of the thread that attaches the view.
        this.handler = new Handler();
        this.tickRunnable = new ClockTicker(this);
        // Called directly, so the first tick runs synchronously during attach.
        tickRunnable.run();
    }

    public DigitalClock(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // Registered while attached; it observes the whole system settings table including
        // descendants, so any settings change notifies it.
        this.settingsObserver = new ClockFormatObserver(this);
        this.format = "dd/MM/yyyy HH:mm:ss aa zzz";
    }
}
