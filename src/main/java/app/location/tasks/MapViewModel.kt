package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import compass.SettingsRepository

/** The template and map screens' view model: overlay state, the saved address and the settings. */
class MapViewModel(@JvmField val compassStore: SettingsRepository) : ViewModel() {
    @JvmField val uiState = MapUiState()
    @JvmField val liveAddress = MutableLiveData<LocationAddressModel?>()

    @JvmField val state = uiState
    @JvmField val locationData = liveAddress
}
