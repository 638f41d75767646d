/*
 * Wraps an ActionController and a kind code in a Runnable, so that one of three static actions on
 * that controller can be handed to anything that runs Runnables.
 */
package app.dispatch2;

import com.inmobi.media.ActionController;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ActionController target;

    public ActionRunnable(ActionController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which action of the target runs
        switch (this.kind) {
            // Codes 0 and 1 map to the scheduled and deferred actions. Every other value falls to
            // the pending action, including 2, 7 and -1.
            case 0:
                ActionController.runScheduledAction(this.target);
                return;
            case 1:
                ActionController.runDeferredAction(this.target);
                return;
            default:
                ActionController.runPendingAction(this.target);
                return;
        }
    }
}
