/*
 * Applies a picked template: it stores the template and reloads location data. It then gives
 * socialAdapter the full list with index as the selection, redraws the list, and posts a task
 * carrying that index to the secondText RecyclerView.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel
import androidx.recyclerview.widget.RecyclerView

class TemplateListUpdater(private val owner: LocationBaseActivity, private val index: Int) : Function2<ArrayList<TemplatesOptionsModel>, TemplatesOptionsModel, Unit> {

	override fun invoke(callback: ArrayList<TemplatesOptionsModel>, value: TemplatesOptionsModel) {
		owner.templateOptions = value
		LocationBaseActivity.loadLocationData(owner)
		val adapter = owner.socialAdapter
		adapter.options = callback
		val i = index
		adapter.selectedIndex = i
		adapter.notifyDataSetChanged()
		(owner.binding.secondText as RecyclerView).post(androidx.camera.video.internal.audio.g_2(owner.binding.secondText as RecyclerView, i, 12))
	}
}
