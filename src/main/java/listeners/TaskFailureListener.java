package listeners;

import android.app.Activity;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

// The onFailure default (type 24) of the merged scheduling.CallbackDispatcher, moved out: the
// location settings check of LocationUpdateCallback failed.
public final class TaskFailureListener implements OnFailureListener {
    public final int type;
    public final Object data;

    public TaskFailureListener(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        Object obj = this.data;
        LocationUpdateCallback locationUpdateCallback = (LocationUpdateCallback) obj;
        Intrinsics.checkNotNullParameter(locationUpdateCallback, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // 6: the user can resolve the settings problem; 8502: settings cannot be changed.
        int statusCode = ((ApiException) exc).getStatusCode();
        if (statusCode != 6) {
            if (statusCode == 8502) {
                Timber.Forest logger = Timber.Forest;
                Object[] objArr = new Object[0];
                logger.getClass();
                Timber.Forest.e((String) null, objArr);
                return;
            }
            return;
        }
        try {
            ResolvableApiException resolvableApiException = (ResolvableApiException) exc;
            Object obj2 = locationUpdateCallback.contextRef.get();
            Intrinsics.checkNotNull(obj2);
            // The activity receives the outcome of this resolution with request code 103.
            resolvableApiException.startResolutionForResult((Activity) obj2, 103);
            return;
        } catch (Exception unused) {
            return;
        }
    }
}
