package app.location.tasks

import androidx.lifecycle.MutableLiveData

/**
 * The template overlay's switches and the selected map type. The switch fragments read the same
 * values under their own names.
 */
class MapUiState {
    @JvmField val addressShown = MutableLiveData<Boolean>()
    @JvmField val latitudeShown = MutableLiveData<Boolean>()
    @JvmField val longitudeShown = MutableLiveData<Boolean>()
    @JvmField val selectedTab = MutableLiveData<Int>()

    @JvmField val switchEnabled = addressShown
    @JvmField val toggleOne = latitudeShown
    @JvmField val toggleTwo = longitudeShown
    @JvmField val mapTypeId = selectedTab
}
