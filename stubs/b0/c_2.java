// Stand-in for Fast Android Networking's core (no registry serves the library): the executors
// that app.request.RequestDispatcher schedules requests on.
package b0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    private static c_2 instance;

    public final ExecutorSupplier a = new ExecutorSupplier();

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static class ExecutorSupplier {
        /** Network requests. */
        public final ExecutorService a = Executors.newFixedThreadPool(4);
        /** Requests of immediate priority. */
        public final ExecutorService b = Executors.newFixedThreadPool(2);
    }
}
