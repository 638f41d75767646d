package app.controller

/** Whether the onboarding page last selected was a content page (true) or the ad page (false). */
object OnboardingState {
    @JvmField
    var contentPageShown = false
}
