/*
 * Wraps an Android Handler bound to the constructing thread's looper and, when a runnable is
 * supplied, posts it once after the given delay. destroyHandler later cancels that pending post.
 */
package com.hm.admanagerx.utility;

import D7.g_2;

import android.os.Handler;

public final class HandlerX {
    private Handler mHandler;
    private Runnable mRunnable;

    public HandlerX() {
        // Mask 3 takes both defaults, so the runnable is null and nothing is posted. The 1000 ms
        // default delay is therefore unused.
        this(0L, null, 3, null);
    }

    public HandlerX(long delay, Runnable runnable) {
        this.mHandler = new Handler();
        this.mRunnable = runnable;
        Runnable task = this.mRunnable;
        if (task != null) {
            this.mHandler.postDelayed(task, delay);
        }
    }

    // Bit 0 of the mask selects the default delay, bit 1 the default (null) runnable.
    public HandlerX(long delay, Runnable runnable, int defaultsMask, g_2 marker) {
        this((defaultsMask & 1) != 0 ? 1000L : delay, (defaultsMask & 2) != 0 ? null : runnable);
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    public final void setMHandler(Handler handler) {
        this.mHandler = handler;
    }

    public final void destroyHandler() {
        // Only the runnable stored at construction is cancelled, and the cancellation goes through
        // whatever handler mHandler holds at that moment.
        Runnable runnable = this.mRunnable;
        if (runnable != null) {
            Handler handler = this.mHandler;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
