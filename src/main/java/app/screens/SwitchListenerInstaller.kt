package app.screens

import android.widget.CompoundButton
import app.binding.SwitchRowBinding
import app.location.tasks.MapUiState
import app.location.tasks.MapViewModel

/**
 * Posted to a stamp editor tab's switch once its view exists; from then on a toggle posts the new
 * state to the tab's view model: kind 7 the address (SettingsSwitchFragment), 9 the latitude
 * (ToggleFragmentOne) and 10 the longitude (ToggleFragmentTwo).
 */
class SwitchListenerInstaller(private val fragment: Any, private val kind: Int) : Runnable,
    CompoundButton.OnCheckedChangeListener {

    override fun run() {
        val binding: SwitchRowBinding = when (kind) {
            7 -> (fragment as SettingsSwitchFragment).binding
            9 -> (fragment as ToggleFragmentOne).binding
            else -> (fragment as ToggleFragmentTwo).binding
        }
        binding.switchView.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val state: MapUiState = when (kind) {
            7 -> ((fragment as SettingsSwitchFragment).model.value as MapViewModel).state
            9 -> ((fragment as ToggleFragmentOne).viewModelLazy.value as MapViewModel).state
            else -> ((fragment as ToggleFragmentTwo).viewModelLazy.value as MapViewModel).state
        }
        when (kind) {
            7 -> state.switchEnabled
            9 -> state.toggleOne
            else -> state.toggleTwo
        }.postValue(checked)
    }
}
