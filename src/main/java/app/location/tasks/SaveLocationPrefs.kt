/*
 * Writes the address and a combined latitude and longitude string into the underlying preferences
 * as two separate edits.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveLocationPrefs(
    private val repository: ViewModelLocation,
    private val address: String,
    private val latitude: String,
    private val longitude: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each edit is applied on its own, so the two keys are stored separately rather than
        // together.
        repository.compassStore.preferences.preferences.edit().putString("location_address", address)
            .apply()

        // Save latitude and longitude as a single string
        val latLngString = "$latitude,$longitude"
        // For latitude "12.5" and longitude "-3.25", the stored lat_long value is "12.5,-3.25".
        repository.compassStore.preferences.preferences.edit().putString("lat_long", latLngString).apply()
    }

}
