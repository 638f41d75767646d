/*
 * Runnable that passes a stored WeakReference to one of two static ReferenceTaskRunner tasks, so
 * this object holds its referent only weakly.
 */
package app.dispatch2;

import com.inmobi.media.ReferenceTaskRunner;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {
    public final int kind;
    public final WeakReference reference;

    public WeakRunnable(int kind, WeakReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which task runs with the reference
        switch (this.kind) {
            // Kind 0 runs the scheduled task, and any other value runs the deferred one.
            case 0:
                ReferenceTaskRunner.runScheduledTask(this.reference);
                return;
            default:
                ReferenceTaskRunner.runDeferredTask(this.reference);
                return;
        }
    }
}
