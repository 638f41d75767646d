/*
 * Keeps the fragment's switch in step with the view model's toggleTwo value: index 0 copies a
 * Boolean into the switch, and any other index sets up that link.
 */
package app.screens

import android.app.Activity
import app.location.tasks.MapViewModel
import app.ui.ObserverCallbackWrapper
import kotlin.Function1 as ResultCallback
import app.screens.SwitchListenerInstaller as c_2

class ContainerStateHandler(private val owner: ToggleFragmentTwo, private val index: Int) :
    ResultCallback<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val enabled = value as Boolean
                owner.binding.switchView.isChecked = enabled
            }

            else -> {
                // Only the type is checked here, so a non-Activity argument throws.
                value as Activity
                (owner.viewModelLazy.value as MapViewModel).apply {
                    // Because the observer is tied to viewLifecycleOwner, it is dropped when the
                    // view is destroyed. Each emitted value runs this class's index 0 branch.
                    state.toggleTwo.observe(owner.viewLifecycleOwner, ObserverCallbackWrapper(
                        ContainerStateHandler(owner, 0), 10
                    ))
                }
                owner.binding.switchView.post(
                    c_2(
                        owner,
                        10
                    )
                )
            }
        }
    }
}
