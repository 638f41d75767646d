/*
 * Holds two fixed lists of six compass styles and exposes the chosen style from each list as
 * LiveData. Each list is built by an IO coroutine that starts when the repository is constructed.
 * The update methods await their list, pick the entry matching the given id or the stored
 * preference, and post it, so observers receive the change asynchronously.
 */
package compass

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import location.history.PreferenceStore

class CompassRepository(
    val context: Context,
    val preferences: PreferenceStore
) {
    /**
     * Set only through updateSelectedCompass, which posts a style from compassDefaults.
     */
    val selectedCompass = MutableLiveData<CompassModel>()
    /**
     * Set only through updateSelectedQibCompass, which posts a style from qibCompassDefaults.
     */
    val selectedQibCompass = MutableLiveData<CompassModel>()

    /**
     * Ids run 1 to 6 in list order, and styles 1 and 2 pass null as the fourth drawable.
     */
    val compassDefaults = CoroutineScope(Dispatchers.IO).async(
        block = {
            val list = ArrayList<CompassModel>()
            list.add(CompassModel(1,R.drawable.compass_c_1,R.drawable.ring_1_new,null,R.drawable.needle_1))
            list.add(CompassModel(2,R.drawable.compass_c_2,R.drawable.ring_2_new,null,R.drawable.needle_2))
            list.add(CompassModel(3,R.drawable.compass_c_3,R.drawable.ring_3_new,R.drawable.ring_3_new,R.drawable.needle_3))
            list.add(CompassModel(4,R.drawable.compass_c_4,R.drawable.ring_4_new,R.drawable.ring_4_new,R.drawable.needle_4))
            list.add(CompassModel(5,R.drawable.compass_c_5,R.drawable.ring_5_new,R.drawable.ring_5_new,R.drawable.needle_5))
            list.add(CompassModel(6,R.drawable.compass_c_6,R.drawable.ring_6_new,R.drawable.ring_6_new,R.drawable.needle_6))
            return@async list
        }
    )

    /**
     * Uses the same ids, ring and needle drawables as compassDefaults, but every entry has its own
     * qibring drawable as the fourth argument.
     */
    val qibCompassDefaults = CoroutineScope(Dispatchers.IO).async(
        block = {
            val list = ArrayList<CompassModel>()
            list.add(CompassModel(1,R.drawable.qib_compass_1,R.drawable.ring_1_new,R.drawable.qibring_1,R.drawable.needle_1))
            list.add(CompassModel(2,R.drawable.qib_compass_2,R.drawable.ring_2_new,R.drawable.qibring_2,R.drawable.needle_2))
            list.add(CompassModel(3,R.drawable.qib_compass_3,R.drawable.ring_3_new,R.drawable.qibring_3,R.drawable.needle_3))
            list.add(CompassModel(4,R.drawable.qib_compass_4,R.drawable.ring_4_new,R.drawable.qibring_4,R.drawable.needle_4))
            list.add(CompassModel(5,R.drawable.qib_compass_5,R.drawable.ring_5_new,R.drawable.qibring_5,R.drawable.needle_5))
            list.add(CompassModel(6,R.drawable.qib_compass_6,R.drawable.ring_6_new,R.drawable.qibring_6,R.drawable.needle_6))
            return@async list
        }
    )

    suspend fun updateSelectedCompass(selectedId: Int?) {
        // A null id falls back to the value stored under "selected_compass_id", with 6 passed as
        // the default.
        val id = selectedId ?: preferences.getInt("selected_compass_id", 6)
        val compasses = compassDefaults.await()
        // An id with no match, such as 9, falls back to index 1, which is the style with id 2
        // rather than the first style.
        val compass: CompassModel =
            compasses.find { it.id == id } ?: compasses.elementAt(1)

        // postValue delivers the value later on the main thread, so reading selectedCompass right
        // after this call can still return the old style.
        selectedCompass.postValue(compass)
    }

    suspend fun updateSelectedQibCompass(selectedId: Int?) {
        // Uses the same lookup and fallback as updateSelectedCompass, but with the qib list and
        // its own preference key.
        val id = selectedId ?: preferences.getInt("selected_qib_la_compass_id", 6)
        val compasses = qibCompassDefaults.await()
        val compass: CompassModel =
            compasses.find { it.id == id } ?: compasses.elementAt(1)

        selectedQibCompass.postValue(compass)
    }
}
