/*
 * Receives a chosen compass and keeps the activity's list adapter in step with it: the first call
 * builds the adapter and attaches it to the recycler view, and later calls only move the
 * highlight.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity
import kotlin.jvm.internal.Lambda
import ui.list.CompassAdapter

class CompassListCallback2(
    private val activity: ChangeCompassActivity,
    private val models: List<CompassModel>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val item = value as CompassModel?
        val activity = this.activity
        val adapter = activity.settingsState
        // Creates the adapter on first call, afterwards only updates the selection
        if (adapter == null) {
            // On the first call a null item falls back to the activity's pendingMode, so the
            // stored choice is highlighted.
            val selectedId = item?.id ?: activity.pendingMode
            activity.settingsState = CompassAdapter(
                models,
                selectedId,
                CompassSelectCallback(activity, 1)
            )
            activity.binding.recyclerView.adapter = activity.settingsState
        } else if (item != null) {
            adapter.selectedId = item.id
            adapter.notifyDataSetChanged()
        }
    }
}
