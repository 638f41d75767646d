/*
 * Receives the selected compass, which may be null, and keeps the activity's list adapter, stored
 * in settingsState, in step with it.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity
import kotlin.Function1 as ResultCallback
import kotlin.jvm.internal.Lambda
import ui.list.CompassAdapter

class CompassListCallback(
    val activity: ChangeCompassActivity,
    val items: List<CompassModel>
) : Lambda<Unit>(1), ResultCallback<Any?, Unit> {

    override fun invoke(value: Any?) {
        val item = value as CompassModel?
        val adapter = activity.settingsState
        // The first call builds the adapter. Its initial selection is the item's id, or
        // pendingMode when the item is null, and CompassSelectCallback(activity, 2) handles later
        // taps.
        if (adapter == null) {
            val initialId = item?.id ?: activity.pendingMode
            val listener = CompassSelectCallback(activity, 2)
            activity.settingsState = CompassAdapter(items, initialId, listener)
            activity.binding.recyclerView.adapter = activity.settingsState
        } else if (item != null) {
            adapter.selectedId = item.id
            adapter.notifyDataSetChanged()
        }
    }
}
