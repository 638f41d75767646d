/*
 * Runs the registered data-init success action; nothing happens when no listener or action is set.
 */
package com.google.sdk_bmik

class DataInitSuccessAction(
    private val adsRepository: AdsController
) {

    suspend operator fun invoke() {
        adsRepository.onDataInitSuccessListener?.action?.invoke()
    }

}
