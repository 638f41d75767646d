/*
 * Lets the user pick a compass skin for either the standard compass or the Qibla compass, the mode
 * coming from the boolean extra "qib_la_compass". onCreate sets the header title and shows a
 * banner. A coroutine then awaits the mode's default list from the view model's repository and
 * passes it to bindObservers. That method observes the mode's selected-compass LiveData with a
 * callback holding the list, then starts the matching load on the IO dispatcher. Leaving goes
 * through cancelAndFinish, which may wait for an interstitial before finishing.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import app.ui.ChangeCompassInflater
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ui.list.CompassAdapter
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import app.binding.ChangeCompassBinding
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.BasePermissionActivity
import app.ui.CompassListCallback
import app.ui.CompassListCallback2
import app.ui.ObserverCallbackWrapper
import app.location.tasks.CompassViewModel
import app.ui.ActivityViewModelLazy

class ChangeCompassActivity : BasePermissionActivity() {
    val binding by lazy {
        ChangeCompassInflater(this)() as ChangeCompassBinding
    }
    var isQiblaCompass = false
    /**
     * Lazy without locking, because it is read only on the main thread: in onCreate, in the
     * lifecycleScope coroutine and in bindObservers.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewModelLazy(2, this).invoke() as CompassViewModel
    }
    var settingsState: CompassAdapter? = null
    var pendingMode = 6
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing intent or extra leaves the screen in standard compass mode.
        isQiblaCompass = intent?.getBooleanExtra("qib_la_compass", false) ?: false
        val headerBinding = binding.header
        (headerBinding.e_3 as TextView).text = getString(
            if (isQiblaCompass) R.string.change_qibla else R.string.change_compass
        )
        (headerBinding.d_3 as AppCompatImageView).setOnClickListener { cancelAndFinish() }
        val bannerCompass = "compassselectionscr_bottom"
        AdManager.showBanner(this, binding.bannerView, bannerCompass, bannerCompass)
        // The coroutine is tied to the activity's lifecycle, so if the screen is destroyed while
        // the list is awaited, bindObservers is never called.
        lifecycleScope.launch {
            // The repository's skins for this mode; the observer callback shows them.
            val compassList: MutableList<CompassModel> = (if (isQiblaCompass) viewModel.repository.qibCompassDefaults else viewModel.repository.compassDefaults).await()
            bindObservers(this@ChangeCompassActivity, compassList)
        }
    }

    fun bindObservers(
        activity: ChangeCompassActivity,
        compassList: MutableList<CompassModel>
    ) {
        if (activity.isQiblaCompass) {
            // The activity is the owner, so the callback fires only while the screen is at least
            // started, and the observer is removed on destroy.
            activity.viewModel.repository.selectedQibCompass.observe(
                activity,
                ObserverCallbackWrapper(
                    CompassListCallback2(
                        activity,
                        compassList
                    ),
                    1
                )
            )
            val viewModel = activity.viewModel
            // The observer is already attached when the load starts. The load runs on
            // viewModelScope, so it is not cancelled along with the activity's lifecycleScope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadSelectedQiblaCompass()
            }
        } else {
            activity.viewModel.repository.selectedCompass.observe(
                activity,
                ObserverCallbackWrapper(
                    CompassListCallback(
                        activity,
                        compassList
                    ),
                    1
                )
            )
            val viewModel = activity.viewModel
            // Same order as the Qibla branch, applied to the standard compass's selection.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadSelectedCompass()
            }
        }
    }

    override fun cancelAndFinish() {
        // When AdManager.interstitialOnClick is set, finishing is deferred to the callback passed to AdManager.showInterstitial. Otherwise
        // AdManager.setShowAdsEnabled(true) runs and the screen finishes at once.
        if (AdManager.interstitialOnClick) {
            AdManager.showInterstitial(
                this,
                "compassselectionscr_backsave_click",
                "compassselectionscr_backsave_click"
            ) {
                super.cancelAndFinish()
            }
        } else {
            AdManager.setShowAdsEnabled(true)
            super.cancelAndFinish()
        }

    }

    companion object {
        /** The interstitial shown on leaving has closed: the screen finishes. */
        @JvmStatic
        fun handleToggleResult(activity: ChangeCompassActivity) {
            // The result is set before finish() so that the calling screen receives
            // RESULT_CANCELED.
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }
    }
}
