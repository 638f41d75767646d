package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import compass.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.history.LocationDao

/** The map data and location search screens' view model. */
class ViewModelLocation(
    @JvmField val compassStore: SettingsRepository,
    @JvmField val locationDao: LocationDao
) : ViewModel() {
    @JvmField val liveData = MutableLiveData<LocationAddressModel?>()
    @JvmField val suggestions = MutableLiveData<List<Any?>>()
    @JvmField val loadingState = MutableLiveData<Boolean>()

    // The map screen starts from the address SaveLocationPrefs stored last (null before the first save).
    init {
        viewModelScope.launch(Dispatchers.IO) { liveData.postValue(compassStore.currentAddress()) }
    }
}
