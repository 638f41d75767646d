// Stand-in for Fast Android Networking's request runner (no registry serves the library): runs
// one request that app.request.RequestDispatcher scheduled, reads a successful body into the
// request's class (request.r) with Gson and hands it to the caller's callback.Listener
// (request.l) on the main thread, or the failure to its onError; then drops it from the active set.
package app.request;

import android.os.Handler;
import android.os.Looper;

import callback.Listener;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import okhttp3.Response;

public class RequestTask implements Runnable {
    public final a0.e request;

    public RequestTask(a0.e request) {
        this.request = request;
    }

    @Override
    public void run() {
        Object parsed = null;
        ANError failure = null;
        try (Response response = HttpHelper.execute(request)) {
            if (!response.isSuccessful() || response.body() == null) {
                failure = new ANError(new java.io.IOException("HTTP " + response.code()));
            } else if (request.r != null) {
                parsed = new Gson().fromJson(response.body().charStream(), request.r);
            }
        } catch (ANError e) {
            failure = e;
        } catch (RuntimeException e) {
            failure = new ANError(e);
        } finally {
            RequestDispatcher.getInstance().activeRequests.remove(request);
        }
        if (request.l instanceof Listener) {
            Listener listener = (Listener) request.l;
            Object result = parsed;
            ANError error = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResponse(result);
                }
            });
        }
    }
}
