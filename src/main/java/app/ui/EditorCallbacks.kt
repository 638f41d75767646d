package app.ui

import android.graphics.Bitmap
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import androidx.lifecycle.viewModelScope
import app.location.tasks.SaveDefaultTemplateId
import dispatch.TaskDispatchers
import kotlinx.coroutines.launch

/**
 * Callbacks of the stamp editor screens; kind picks the role. 26 and 29: the bottom bar of
 * DefaultTemplateScreen and EditPhotoScreen, which switches between the template list and the
 * field tabs. 27: the map snapshot of the stamp, shown in imageView once target (the progress
 * bar) is hidden. 3: DefaultTemplateScreen's save, run after its interstitial: the chosen map
 * type and template become the defaults and the screen closes with RESULT_OK.
 */
class EditorCallbacks @JvmOverloads constructor(
    private val target: Any,
    private val kind: Int,
    private val owner: LocationBaseActivity? = null,
    private val imageView: ImageView? = null
) : BottomNavigationView.OnNavigationItemSelectedListener, GoogleMap.SnapshotReadyCallback, (Any?) -> Any? {

    override fun invoke(shown: Any?): Any? {
        val screen = target as LocationBaseActivity
        val template = screen.templateOptions
        if (template == null) {
            AppUtils.showToast(screen, screen.getString(R.string.select_template))
            return Unit
        }
        val viewModel = screen.getViewModel()
        // -1 means no map type was chosen, so the stored one stays.
        if (screen.selectedTab != -1) {
            viewModel.compassStore.prefs.putInt("map_type_value", screen.selectedTab)
        }
        viewModel.viewModelScope.launch(TaskDispatchers.background) {
            SaveDefaultTemplateId(viewModel, template.tempId, null).invoke(this)
        }
        AppUtils.showToast(screen, screen.getString(R.string.template_saved))
        screen.setResult(-1)
        screen.finish()
        return Unit
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as LocationBaseActivity
        if (item.itemId == R.id.nav_templates) {
            activity.showTemplatesView()
        } else {
            activity.showCustomizationView()
        }
        return true
    }

    override fun onSnapshotReady(bitmap: Bitmap?) {
        (target as View).visibility = View.GONE
        imageView?.setImageBitmap(bitmap)
    }
}
