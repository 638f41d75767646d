package controller

/** Process-wide switches of the SDK. */
object SdkFlags {
    /** Whether ads may be shown on resume; when false, CoreController2.showResumeAds shows none. */
    @JvmField
    var enableShowAds = true
}
