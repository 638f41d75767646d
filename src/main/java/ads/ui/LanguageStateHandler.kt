package ads.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity

/**
 * The splash screen's observer of LanguageViewModel.state.languageState (DispatchLambda kind 6 hands
 * on to it). The kind is the one the splash passes (6); the handling does not depend on it.
 */
class LanguageStateHandler(private val target: SplashActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val flag = value as Boolean?
        // A null flag throws here, and only true goes on to the preference check.
        if (flag!!) {
            val activity = target
            // A missing canRequestAds key reads as false, so ads_removed is reset only after it was
            // stored as true.
            if (activity.viewModel.repository.prefs.preferences.getBoolean("canRequestAds", false)) {
                activity.viewModel.repository.prefs.putBoolean("ads_removed", false)
            }
        }
    }
}
