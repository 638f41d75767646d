package app.ui

import kotlinx.coroutines.Dispatchers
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
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen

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

    override fun invoke(p1: Any?): Any? {
        invoke(p1 as Boolean)
        return Unit
    }

    // Kind 3 of the merged DispatchLambda (ads.ui), moved out.
    fun invoke(z: Boolean) {
        val screen = target as DefaultTemplateScreen
        // Without a selected template the screen shows a message and stays open.
        if (screen.templateOptions == null) {
            val string = screen.getString(2131952408)
            AppUtils.showToast(screen, string)
        } else {
            // -1 means no map type was chosen, so the stored preference is left untouched.
            if (screen.selectedTab != -1) {
                screen.getViewModel().compassStore.prefs.putInt("map_type_value", screen.selectedTab)
            }
            val viewModel = screen.getViewModel()
            val templateId = screen.templateOptions?.tempId!!
            t9.a_2.W0(viewModel.viewModelScope, Dispatchers.IO, 0, SaveDefaultTemplateId(viewModel, templateId, null), 2)
            val string = screen.getString(2131952499)
            AppUtils.showToast(screen, string)
            // -1 is Activity.RESULT_OK, which tells the caller a template was saved.
            screen.setResult(-1)
            screen.finish()
        }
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
