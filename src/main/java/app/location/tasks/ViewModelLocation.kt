package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import compass.SettingsRepository
import location.history.LocationDao

/** The map data and location search screens' view model. */
class ViewModelLocation(
    @JvmField val compassStore: SettingsRepository,
    @JvmField val locationDao: LocationDao
) : ViewModel() {
    @JvmField val liveData = MutableLiveData<LocationAddressModel?>()
    @JvmField val suggestions = MutableLiveData<List<Any?>>()
    @JvmField val loadingState = MutableLiveData<Boolean>()
}
