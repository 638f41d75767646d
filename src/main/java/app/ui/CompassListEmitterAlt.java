/*
 * Collects DataState values from a coroutine flow and passes the list of each DigitalCompassList
 * state to ChangeCompassActivity.bindObservers for the held activity.
 */
package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.DataState;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompassListEmitterAlt implements FlowCollector {
    public final ChangeCompassActivity activity;

    public CompassListEmitterAlt(ChangeCompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(
            Object dataState,
            Continuation continuation) {
        // Check if dataState is an instance of DigitalCompassList
        DataState compassDataState = (DataState) dataState;
        // Any other DataState subtype is ignored.
        if (compassDataState instanceof DataState.DigitalCompassList) {
            // Extract the data from DigitalCompassList
            List<CompassModel> digitalCompassList = ((DataState.DigitalCompassList) compassDataState).getData();

            // Pass the data to the activity
            ChangeCompassActivity.bindObservers(activity, digitalCompassList);
        }
        // Returning Unit.INSTANCE marks the emit as finished without suspending.
        return Unit.INSTANCE;
    }
}
