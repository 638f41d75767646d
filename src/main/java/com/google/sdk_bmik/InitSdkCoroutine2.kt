package com.google.sdk_bmik

private suspend fun initSdkCoroutine2() {
    // All work is delegated to CoreController2.showResumeAds.
    CoreController2.showResumeAds()
}
