/*
 * Forwards the possibly null ad unit string to the owner's onMessage when invoked.
 */
package com.google.sdk_bmik

class ExecuteStringActionCoroutine(
    private val owner: DataCallback,
    private val adUnit: String?,
) {
    operator fun invoke() {
        owner.onMessage(adUnit)
    }
}
