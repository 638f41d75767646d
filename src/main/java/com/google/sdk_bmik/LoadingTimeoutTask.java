/*
 * Runnable bound to an IkmLoadingAdActivity; it works on the activity's own handler and
 * loadingTask field rather than on itself.
 */
package com.google.sdk_bmik;

import android.os.Handler;

import com.meltato.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingTimeoutTask implements Runnable {

    public final IkmLoadingAdActivity activity;

    public LoadingTimeoutTask(IkmLoadingAdActivity activity) {

        this.activity = activity;
    }

    // Re-schedules the activity's task to run again after 2 seconds.
    @Override
    public final void run() {
        IkmLoadingAdActivity loadingActivity = activity;
        Handler handler = (Handler)loadingActivity.handlerDelegate.getValue();
        // The task that gets posted is the activity's loadingTask; when that is this instance,
        // each run schedules the next, repeating every 2 seconds.
        LoadingTimeoutTask task = loadingActivity.loadingTask;
        // Removing pending posts first keeps at most one copy of the task queued. The handler is
        // read from the lazy delegate each time, and a null handler skips that step.
        if (handler != null) {
            handler.removeCallbacks(task);
        }

        handler = (Handler)loadingActivity.handlerDelegate.getValue();
        if (handler != null) {
            handler.postDelayed(task, 2000L);
        }

    }
}
