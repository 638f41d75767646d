package controller

/**
 * Switches of the ads controller. isEnabled makes the open-ad show wait for a pending action and
 * reload the open ad first (OpenAdsController.showAdIfAvailable); it is off until set.
 */
object ControllerFlags {
    @JvmField
    var isEnabled = false
}
