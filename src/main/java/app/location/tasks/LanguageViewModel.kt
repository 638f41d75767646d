/*
 * Gives the screens a settings repository and one State object, created with the view model.
 */
package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import compass.SettingsRepository

/** The splash, language and disclaimer screens' view model. */
class LanguageViewModel(@JvmField val repository: SettingsRepository) : ViewModel() {
    @JvmField val state = State()

    class State {
        @JvmField val languageState = MutableLiveData<Boolean>()
        // This is a plain var, not LiveData, so observers are not told when it changes.
        @JvmField var iapAfterSplash = false
    }
}
