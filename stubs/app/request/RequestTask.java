// Stand-in for Fast Android Networking's request runner (no registry serves the library): runs
// one request that app.request.RequestDispatcher scheduled, then drops it from the active set.
package app.request;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public class RequestTask implements Runnable {
    public final a0.e request;

    public RequestTask(a0.e request) {
        this.request = request;
    }

    @Override
    public void run() {
        try (Response response = HttpHelper.execute(request)) {
            // The caller's listener (request.l) gets nothing yet: its type is not in the tree.
        } catch (ANError e) {
            e.printStackTrace();
        } finally {
            RequestDispatcher.getInstance().activeRequests.remove(request);
        }
    }
}
