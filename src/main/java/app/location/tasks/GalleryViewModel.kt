package app.location.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import compass.SettingsRepository

/** The camera, gallery and template screens' view model. */
class GalleryViewModel(@JvmField val repository: SettingsRepository) : ViewModel() {
    @JvmField val liveAddress = MutableLiveData<LocationAddressModel?>()

    /** Posted true when the gallery must reload its media. */
    @JvmField val refreshGallery = MutableLiveData<Boolean>()

    @JvmField val settings = repository
    @JvmField val compassStore = repository
    @JvmField val locationAddress = liveAddress
    @JvmField val refreshEvent = refreshGallery
    @JvmField val galleryItems = refreshGallery

    /** The camera facing the camera screen last chose: -1 back, -2 front. */
    @JvmField var facingMode = -1
}
