package compass

import androidx.lifecycle.MutableLiveData
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import location.history.PreferenceStore

/**
 * The app's settings repository, shared by the view models: the preference store, the remote
 * config and the events screens post when the overlay settings or the template change.
 */
class SettingsRepository(
    @JvmField val app: MyApp,
    @JvmField val remoteConfig: FirebaseRemoteConfig,
    @JvmField val preferences: PreferenceStore
) {
    /** The same store as preferences; callers read it under both names. */
    @JvmField
    val prefs: PreferenceStore = preferences

    /** Posted true when a template setting (map type, altitude unit) changes. */
    @JvmField
    val settingsChanged = MutableLiveData<Boolean>()

    /** Posted true when the edited template is saved. */
    @JvmField
    val templateUpdated = MutableLiveData<Boolean>()

    /** Whether the subscription screen may follow the disclaimer; nothing in the app turns it off. */
    @JvmField
    var isSubscriptionEnabled = true

    /**
     * The address SaveLocationPrefs stored ("location_address", "lat_long"), or null before one was
     * saved.
     */
    fun currentAddress(): LocationAddressModel? {
        val address = preferences.preferences.getString("location_address", null) ?: return null
        return LocationAddressModel(0, null, address, preferences.preferences.getString("lat_long", "") ?: "")
    }
}
