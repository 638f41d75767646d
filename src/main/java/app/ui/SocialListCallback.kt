/*
 * Reads the callback value as numeric flags, starts template option building for them in the view
 * model's scope, and attaches the social adapter to the list.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.location.tasks.BuildTemplateOptions
import app.location.tasks.MapViewModel
import kotlinx.coroutines.launch

class SocialListCallback(private val fragment: LocationBaseActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val flags = (p1 as Number).toInt()
        val viewModel: MapViewModel = fragment.getViewModel()
        val updater = TemplateListUpdater(fragment, flags)
        // Launch does not wait for the block, so the lines below run without its result.
        viewModel.viewModelScope.launch(block = BuildTemplateOptions(flags, updater, null))
        (fragment.binding.secondText as RecyclerView).itemAnimator = null
        (fragment.binding.secondText as RecyclerView).adapter = fragment.socialAdapter
    }
}
