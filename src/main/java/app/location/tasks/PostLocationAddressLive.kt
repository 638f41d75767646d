/*
 * Publishes the compass store's current address to the gallery view model's liveAddress.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PostLocationAddressLive(
    private val holder: GalleryViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may be called from a background coroutine; delivery to observers happens on
        // the main thread.
        holder.liveAddress.postValue(holder.compassStore.currentAddress())
    }

}
