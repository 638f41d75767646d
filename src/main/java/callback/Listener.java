package callback;

import com.androidnetworking.error.ANError;

/**
 * A request's listener (a0.e.l): app.request.RequestTask hands it the response read into the
 * request's class (a0.e.r) on the main thread, or the failure.
 */
public interface Listener {
    void onResponse(Object response);

    void onError(ANError error);
}
