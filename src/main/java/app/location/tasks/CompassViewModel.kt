/*
 * Gives the compass screens a repository, a location LiveData and two suspend loaders. Each loader
 * builds a task object and runs it in a scope made from the caller's coroutine context.
 */
package app.location.tasks

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import compass.CompassRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/** The compass screens' view model: the selected compasses and the last known location. */
class CompassViewModel(@JvmField val compassRepository: CompassRepository) : ViewModel() {
    @JvmField val location = MutableLiveData<Location>()

    @JvmField val repository = compassRepository

    /**
     * The scope wraps the current context, so the task runs inside the caller's coroutine.
     */
    suspend fun loadSelectedCompass() = PrefetchSettings(this, null).invoke(CoroutineScope(coroutineContext))

    suspend fun loadSelectedQiblaCompass() = PrefetchTemplates(this, null).invoke(CoroutineScope(coroutineContext))
}
