package com.google.sdk_bmik

/**
 * Reports a load failure to the given AdsStateCallback when invoked.
 */
class InvokeActionCoroutine(
    private val action: AdsStateCallback,
) {
    suspend operator fun invoke() {
        action.onLoadFail()
    }
}
