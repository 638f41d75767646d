package app.location.tasks

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel

/**
 * Stores the given address model through the repository's location DAO when invoked.
 */
class SaveLocationAddress(
    private val repository: ViewModelLocation,
    private val locationAddress: LocationAddressModel,
) {

    suspend operator fun invoke() {
        repository.locationDao.insertLocation(locationAddress)
    }

}
