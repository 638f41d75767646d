/*
 * Runs one query for a single transport context against the controller's event store, wrapped as a
 * task the store layer can execute. The type code picks which query runs and whether a Boolean or
 * an Iterable comes back.
 */
package scheduling;

import e4.k_2;

import y3.q_2;

public final class StoreQueryTask implements f4.a_2 {

    public final int type;
    public final Controller store;
    public final q_2 transportContext;

    public StoreQueryTask(Controller controller, q_2 context, int i) {
        this.type = i;
        this.store = controller;
        this.transportContext = context;
    }

    @Override
    public final Object execute() {
        int i = this.type;
        q_2 context = this.transportContext;
        Controller controller = this.store;
        switch (i) {
            // Type 0 builds e4.e with flag 0 and returns the store's result as a Boolean.
            case 0:
                k_2 eventStore = (k_2) controller.eventStore;
                eventStore.getClass();
                return (Boolean) eventStore.g(new e4.e(eventStore, context, 0));
            // Any other type uses flag 1, and the same store call returns an Iterable.
            default:
                k_2 eventStore2 = (k_2) controller.eventStore;
                eventStore2.getClass();
                return (Iterable) eventStore2.g(new e4.e(eventStore2, context, 1));
        }
    }
}
