package app.location.tasks

import androidx.lifecycle.ViewModel
import compass.SettingsRepository

/** A view model the container provides over the settings repository. */
class WatermarkViewModel(@JvmField val repository: SettingsRepository) : ViewModel()
