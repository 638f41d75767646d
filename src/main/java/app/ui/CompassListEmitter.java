package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.DataState;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompassListEmitter implements FlowCollector {
    public final ChangeCompassActivity activity;

    public CompassListEmitter(ChangeCompassActivity activity) {
        this.activity = activity;
    }

    /**
     * Only DigitalCompassList states are bound, and every other DataState is dropped. Returns Unit
     * at once, so collection never suspends here.
     */
    @Override
    public final Object emit(
            Object dataState,
            Continuation continuation) {
        // Cast the incoming value to DataState
        DataState compassListState = (DataState) dataState;

        // Check if the data state is an instance of DigitalCompassList
        if (compassListState instanceof DataState.DigitalCompassList) {
            // Retrieve the data from the compass list state
            List<CompassModel> digitalCompassList = ((DataState.DigitalCompassList) compassListState).getData();

            // Pass the compass list to the activity
            ChangeCompassActivity.bindObservers(activity, digitalCompassList);
        }

        return Unit.INSTANCE;
    }
}
