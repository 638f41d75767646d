package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The shutter in photo mode: counts the self-timer down, then takes the picture. */
class MainActivityCallbackTask(
    private val activity: MainActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        countdownSnapshotTask(activity)
    }
}
