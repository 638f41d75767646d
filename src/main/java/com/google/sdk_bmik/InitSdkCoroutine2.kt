package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

private suspend fun initSdkCoroutine2() {
    // All work is delegated to CoreController2.showResumeAds.
    CoreController2.showResumeAds()
}

/** The block that SDKLifecycleObserver launches when the app comes to the foreground. */
class InitSdkCoroutine2(@Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initSdkCoroutine2()
}
