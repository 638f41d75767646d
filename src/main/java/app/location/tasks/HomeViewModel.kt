package app.location.tasks

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import location.history.PreferenceStore
import kotlin.coroutines.coroutineContext

/** The home screens' view model: the app-open counter and the feedback flag. */
class HomeViewModel(@JvmField val preferenceStore: PreferenceStore) : ViewModel() {

    /** Runs UpdateAppOpenCount in the caller's coroutine. */
    suspend fun updateAppOpenCount(callback: (Boolean, Boolean) -> Unit) {
        UpdateAppOpenCount(this, callback, null).invoke(CoroutineScope(coroutineContext))
    }
}
