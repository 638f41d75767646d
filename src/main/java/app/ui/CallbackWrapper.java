package app.ui;

import callback.Listener;
import com.androidnetworking.error.ANError;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AltitudeResponse;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the callback as delegate. The constructor accepts only a MainActivityCallback: the altitude
 * request's listener, which hands it the first point's elevation. A failed request, or an answer
 * without an elevation, calls nothing, so the stamp stays without the altitude.
 */
public final class CallbackWrapper implements Listener {
    public final Function1 delegate;

    public CallbackWrapper(MainActivityCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object response) {
        AltitudeResponse answer = (AltitudeResponse) response;
        if (answer != null && answer.getResults() != null && !answer.getResults().isEmpty()
                && answer.getResults().get(0).getElevation() != null) {
            delegate.invoke(answer.getResults().get(0).getElevation());
        }
    }

    @Override
    public void onError(ANError error) {
    }
}
