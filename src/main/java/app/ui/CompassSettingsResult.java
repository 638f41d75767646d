package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import app.location.tasks.CompassViewModel;
import app.location.tasks.PrefetchSettings;
import app.location.tasks.PrefetchTemplates;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

/**
 * DigitalCompassActivity's settings-screen result (moved out of scheduling.CallbackDispatcher, its
 * kind 27): on return the compass data of the current mode are fetched again.
 */
public final class CompassSettingsResult implements ActivityResultCallback<ActivityResult> {
    public final DigitalCompassActivity target;

    public CompassSettingsResult(DigitalCompassActivity target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DigitalCompassActivity digitalCompassActivity = target;
        ActivityResult activityResult2 = result;
        int i3 = DigitalCompassActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(digitalCompassActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult2, "it");
        // The prefetch runs in the view model's scope, so it is cancelled with the view
        // model; the compass mode picks templates or settings.
        if (digitalCompassActivity.isQiblaCompass) {
            CompassViewModel viewModel = digitalCompassActivity.getViewModel();
            viewModel.getClass();
            t9.a_2.W0(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new PrefetchTemplates(viewModel, null), 2);
            return;
        }
        CompassViewModel viewModel2 = digitalCompassActivity.getViewModel();
        viewModel2.getClass();
        t9.a_2.W0(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), 0, new PrefetchSettings(viewModel2, null), 2);
    }
}
