/*
 * Builds the six template options, marks the one whose id equals selectedId, and hands the list
 * plus that selected entry to the callback on the main dispatcher. If no option matches, the first
 * option is marked selected and returned instead.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildTemplateOptions(
    private val selectedId: Int,
    private val callback: (
        ArrayList<TemplatesOptionsModel>,
        TemplatesOptionsModel
    ) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Prepare the template options list

        val templateOptions = arrayListOf(
            TemplatesOptionsModel(0, selectedId == 0, R.drawable.ic_round_1, R.drawable.ic_round_1_selected),
            TemplatesOptionsModel(1, selectedId == 1, R.drawable.ic_round_2, R.drawable.ic_round_2_selected),
            TemplatesOptionsModel(2, selectedId == 2, R.drawable.ic_round_3, R.drawable.ic_round_3_selected),
            TemplatesOptionsModel(3, selectedId == 3, R.drawable.ic_round_4, R.drawable.ic_round_4_selected),
            TemplatesOptionsModel(4, selectedId == 4, R.drawable.ic_round_5, R.drawable.ic_round_5_selected),
            TemplatesOptionsModel(5, selectedId == 5, R.drawable.ic_round_6, R.drawable.ic_round_6_selected))

        // Determine the default template
        val defaultTemplate = templateOptions.firstOrNull { it.isSelected }
            ?: templateOptions[0].apply {
                // Reached only when selectedId is outside 0 to 5, such as 9 or -1; the first entry
                // is changed in place, so the list and the returned default agree.
                isSelected = true
            }

        // Deliver the options on the main thread
        withContext(Dispatchers.Main) {
            // Each entry compares its own distinct id with selectedId, so exactly one entry in the
            // delivered list has isSelected set.
            callback(templateOptions, defaultTemplate)
        }
    }

}
