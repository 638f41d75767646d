/*
 * Runs one of two splash-screen steps. Both invoke and runAction dispatch on the same action
 * value, so the step is fixed when the callback is built.
 */
package app.ui

import app.controller.CoreController
import app.location.tasks.LanguageViewModel
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity
import kotlin.jvm.internal.Lambda

class SplashCallback(
    private val activity: SplashActivity,
    private val action: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> runAction()
            else -> runAction()
        }
    }

    fun runAction() {
        when (action) {
            // Reads whether the purchase screen follows the splash from remote config
            0 -> {
                val viewModel: LanguageViewModel = activity.viewModel
                val dto = CoreController.getInstance().remoteConfigData.get("iap_after_splash") as SdkRemoteConfigDto?
                val value = dto?.value
                // parseBoolean returns true only for a case-insensitive "true", so a missing key
                // or null value leaves iapAfterSplash false.
                viewModel.state.iapAfterSplash = java.lang.Boolean.parseBoolean(value)
            }
            else -> {
                val onDataReady = activity.onDataReady
                // Proceeds only once onDataReady is set, and cancels any pending splash timer
                // before navigating.
                if (onDataReady != null) {
                    activity.splashTimer?.cancel()
                    activity.navigateNext()
                }
            }
        }
    }
}
