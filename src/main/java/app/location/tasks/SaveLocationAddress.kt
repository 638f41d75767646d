/*
 * Inserts one location address record through the location DAO's insert adapter.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel

class SaveLocationAddress(
    private val repository: ViewModelLocation,
    private val locationAddress: LocationAddressModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The insert runs inside runInTransaction on the DAO's database, so it either commits as a
        // unit or is rolled back if it throws.
        repository.locationDao.database.runInTransaction { repository.locationDao.insertAdapter.insert(locationAddress) }
    }

}
