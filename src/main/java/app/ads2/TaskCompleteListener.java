/*
 * Completion listener for a Play services Task that calls CoreController.onFetchNewConfigComplete
 * with the stored controller, a null second argument and the finished task, whether it succeeded
 * or failed.
 */
package app.ads2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.controller.CoreController;

public final class TaskCompleteListener implements OnCompleteListener {
    public final CoreController owner;

    public TaskCompleteListener(CoreController owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        CoreController.onFetchNewConfigComplete(owner, null, task);
    }
}
