package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import compass.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The template and map screens' view model: overlay state, the saved address and the settings. */
class MapViewModel(@JvmField val compassStore: SettingsRepository) : ViewModel() {
    @JvmField val uiState = MapUiState()
    @JvmField val liveAddress = MutableLiveData<LocationAddressModel?>()

    @JvmField val state = uiState
    @JvmField val locationData = liveAddress

    // The stamp editors start from the address SaveLocationPrefs stored last (null before the first save).
    init {
        viewModelScope.launch(Dispatchers.IO, block = PostLocationAddress(this, null))
    }
}
