/*
 * Runs one deferred action picked by the stored type, on the stored target, with the stored int
 * argument. Type 0 passes the argument to g, and type 1 retries a task. Type 3 applies a session
 * value at once or keeps it for later. Any type outside 0 to 3 sends the argument to every
 * registered value listener.
 */
package com.google.android.material.navigation;

import android.util.Log;

import com.fyber.a_2;
import com.otaliastudios.cameraview.CameraView;

import events.EventDispatcher;
import events.ValueListener;
import retry.RetryRunner;
import session.SessionController;
import tasks.FunctionRunnable;
import app.ui.MainCameraListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Runnable {
    public final Object d;
    public final int b;
    public final int c;

    /**
     * The arguments arrive as target, argument, type, and are stored in d, c and b.
     */
    public c_2(Object target, int argument, int type) {
        this.b = type;
        this.d = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int type = this.b;
        int zero = 0;
        int argument = this.c;
        Object technique = this.d;
        switch (type) {
            case 0:
                ((g_2) technique).g(argument);
                return;
            case 1:
                int retries = RetryRunner.retryCount;
                Object task = (Function0) technique;
                // A null task gives a null runnable, so the retry loop is skipped.
                Runnable runnable = (Runnable) (task != null ? new FunctionRunnable(task, 16) : task);
                // Runs the task up to "argument" times, waiting 2 seconds after each failure.
                if (runnable != null) {
                    int attempt = 1;
                    // An argument of 0 or less runs nothing. A success sets the count to 0, which
                    // ends the loop. With 3 attempts that all fail, attempts 1 to 3 are logged and
                    // the thread sleeps 6 seconds in total. An interrupt during the sleep is
                    // printed, the interrupt flag is restored and the retries stop.
                    while (argument > 0) {
                        try {
                            Log.d("b", "Attempt " + attempt);
                            runnable.run();
                            argument = 0;
                        } catch (Exception unused) {
                            Log.w("b", "Attempt " + attempt + " fail!");
                            attempt++;
                            argument--;
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                    }
                }
                return;
            case 2:
                for (MainCameraListener holder : (CopyOnWriteArrayList<MainCameraListener>) ((CameraView) ((a_2) technique).e_3).s) {
                    holder.getClass();
                }
                return;
            case 3:
                SessionController session = (SessionController) technique;
                // Only when the stage is 2 or higher and isReady() is true is the value applied
                // immediately.
                if ((session.host.status.stage >= 2 ? 1 : 0) != 0 && session.isReady()) {
                    session.apply(argument);
                    return;
                } else {
                    // Otherwise the value is kept as pending, with zero or negatives replaced by
                    // 35: argument 0 stores 35 and argument 12 stores 12. A refresh follows only
                    // when the stage has reached 2 but the session was not ready.
                    session.pendingValue = argument <= 0 ? 35 : argument;
                    if ((session.host.status.stage >= 2 ? 1 : zero) != 0) session.refresh();
                }
                return;
            default:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // inside onValue don't change this pass and raise no
                // ConcurrentModificationException.
                for (ValueListener listener : (CopyOnWriteArraySet<ValueListener>) ((EventDispatcher) technique).registry.listeners) {
                    listener.onValue(argument);
                }
                return;
        }
    }
}
