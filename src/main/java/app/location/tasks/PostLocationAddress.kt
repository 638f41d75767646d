/*
 * Publishes the compass store's current address to the map view model's liveAddress.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PostLocationAddress(
    private val holder: MapViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may be called off the main thread; observers get the value later on the main
        // thread.
        holder.liveAddress.postValue(holder.compassStore.currentAddress())
    }

}
