package app.controller

/**
 * The app's ad switches: MyApp turns enabled and active on at start, and the onboarding screen
 * marks isSwitched when it goes away.
 */
object AdSwitchHandler {
    @JvmField
    var enabled = false
    @JvmField
    var active = false
    @JvmField
    var isSwitched = false
}
