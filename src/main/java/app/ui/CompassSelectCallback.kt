/*
 * Handles compass screen events. Mode 0 treats the argument as a Boolean and hands off to
 * handleToggleResult. Other modes take a CompassModel, record its id as the activity's
 * pendingMode, and launch a save on the view model's scope using the background dispatcher.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.location.tasks.SaveCompassId
import app.location.tasks.SaveQibCompassId
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity
import coroutines.CoroutineBuilders
import dispatch.TaskDispatchers
import kotlin.jvm.internal.Lambda

class CompassSelectCallback(
    private val activity: ChangeCompassActivity,
    private val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (mode) {
            // Mode 0 receives a Boolean result instead of a compass
            0 -> {
                // The cast checks only the type, and its result is unused, so a value that is not
                // a Boolean throws ClassCastException.
                item as Boolean
                ChangeCompassActivity.handleToggleResult(activity)
            }
            1 -> onModelSelected(item as CompassModel)
            else -> onModelSelected(item as CompassModel)
        }
    }

    fun onModelSelected(item: CompassModel) {
        when (mode) {
            1 -> {
                // pendingMode is set before the save is launched, so a later list rebuild can
                // highlight this id while the save is still running.
                activity.pendingMode = item.id
                val viewModel = activity.viewModel
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    TaskDispatchers.background,
                    0,
                    SaveQibCompassId(viewModel, item.id, null),
                    2
                )
            }
            else -> {
                // This matches mode 1 except that it stores through SaveCompassId instead of
                // SaveQibCompassId.
                activity.pendingMode = item.id
                val viewModel = activity.viewModel
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    TaskDispatchers.background,
                    0,
                    SaveCompassId(viewModel, item.id, null),
                    2
                )
            }
        }
    }
}
