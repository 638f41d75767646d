package app.location.tasks

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel

/** Deletes the given entry from the search history (the history list's delete button). */
class LocationSaveAction(
    private val repository: ViewModelLocation,
    private val locationAddress: LocationAddressModel
) {
    fun invoke() {
        repository.locationDao.database.runInTransaction { repository.locationDao.deleteAdapter.handle(locationAddress) }
    }
}
