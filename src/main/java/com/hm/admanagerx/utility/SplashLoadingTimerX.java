/*
 * Counts loading progress once per second on the main looper, passing each new count to
 * onTickUpdate and calling onFinish when the count reaches the limit given to startTimer, or when
 * stopTimer is called. Two flags gate counting. isPaused suspends increments while ticks keep
 * being scheduled. onLoadingPause locks isPaused, so plain pauseTimer and resumeTimer calls are
 * ignored until resumeOnLoading clears it.
 */
package com.hm.admanagerx.utility;

import C7.a_2;
import C7.l_2;

import D7.k;

import android.os.Handler;
import android.os.Looper;

public final class SplashLoadingTimerX {
    /**
     * Never reset, so a second startTimer call continues from the previous count.
     */
    private int currentLoading;
    private final Handler handler;
    private boolean isPaused;
    private final a_2 onFinish;
    private boolean onLoadingPause;
    private final l_2 onTickUpdate;
    private Runnable runnable;

    public SplashLoadingTimerX(l_2 onTickUpdate, a_2 onFinish) {
        k.f(onTickUpdate, "onTickUpdate");
        k.f(onFinish, "onFinish");
        this.onTickUpdate = onTickUpdate;
        this.onFinish = onFinish;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void pauseOnLoading() {
        // pauseTimer must run before the lock is set, because once onLoadingPause is true it
        // returns without setting isPaused.
        pauseTimer();
        this.onLoadingPause = true;
    }

    public final void pauseTimer() {
        if (this.onLoadingPause) {
            return;
        }
        this.isPaused = true;
    }

    public final void resumeOnLoading() {
        // The flag is cleared first, because while it is set resumeTimer returns without effect.
        this.onLoadingPause = false;
        resumeTimer();
    }

    public final void resumeTimer() {
        if (this.onLoadingPause) {
            return;
        }
        this.isPaused = false;
    }

    public final void startTimer(int maxLoading) {
        // The first tick fires one second after this call. With maxLoading 3 and no pause, the
        // ticks report 1, 2 and 3, and onFinish runs on the third, about three seconds in.
        this.runnable = () -> startTimer$lambda$1(this, maxLoading);
        this.handler.postDelayed(this.runnable, 1000L);
    }

    // One tick per second: advances the counter unless paused, finishes once the limit is reached.
    private static final void startTimer$lambda$1(SplashLoadingTimerX this$0, int maxLoading) {
        if (!this$0.isPaused) {
            int loading = this$0.currentLoading + 1;
            this$0.currentLoading = loading;
            this$0.onTickUpdate.c(loading);
        }
        // A paused tick still reposts, so the timer keeps polling every second until resumed. With
        // maxLoading 0 or less, the first tick calls onFinish immediately.
        if (this$0.currentLoading < maxLoading) {
            Runnable runnable = this$0.runnable;
            if (runnable != null) {
                this$0.handler.postDelayed(runnable, 1000L);
                return;
            }
            return;
        }
        this$0.onFinish.a();
    }

    /**
     * onFinish is called unconditionally, so it runs even if the timer already finished or was
     * never started.
     */
    public final void stopTimer() {
        Runnable runnable = this.runnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        this.onFinish.a();
    }
}
