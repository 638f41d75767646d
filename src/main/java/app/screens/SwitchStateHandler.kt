/*
 * Mirrors the view model's switchEnabled value in the settings fragment's switch: index 0 sets the
 * checked state from a Boolean, and any other index subscribes that handler and posts a listener
 * installer.
 */
package app.screens

import android.app.Activity
import app.location.tasks.MapViewModel
import app.ui.ObserverCallbackWrapper
import kotlin.Function1 as ResultCallback
import app.screens.SwitchListenerInstaller as c_2

class SwitchStateHandler(private val host: SettingsSwitchFragment, private val index: Int) :
    ResultCallback<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val enabled = value as Boolean
                host.binding.switchView.isChecked = enabled
            }

            else -> {
                // A null or non-Activity argument throws here, and nothing else reads it.
                value as Activity
                (host.model.value as MapViewModel).apply {
                    // Each switchEnabled value is routed to index 0 for as long as the view's
                    // lifecycle lasts.
                    state.switchEnabled.observe(host.viewLifecycleOwner, ObserverCallbackWrapper(
                        SwitchStateHandler(host, 0), 7
                    ))
                }
                host.binding.switchView.post(
                    c_2(
                        host,
                        7
                    )
                )
            }
        }
    }
}
