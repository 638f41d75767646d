/*
 * Wraps a TaskController and a kind code as a Runnable. run calls one of five static task methods
 * on TaskController with the stored controller, so a single class covers all five tasks.
 */
package app.dispatch2;

import com.inmobi.media.TaskController;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final TaskController target;

    public StateRunnable(TaskController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which task of the target runs
        switch (this.kind) {
            // Codes 0 to 3 map in turn to scheduled, deferred, queued and pending. Any other
            // value, such as 4 or -1, runs the posted task.
            case 0:
                TaskController.runScheduledTask(this.target);
                return;
            case 1:
                TaskController.runDeferredTask(this.target);
                return;
            case 2:
                TaskController.runQueuedTask(this.target);
                return;
            case 3:
                TaskController.runPendingTask(this.target);
                return;
            default:
                TaskController.runPostedTask(this.target);
                return;
        }
    }
}
