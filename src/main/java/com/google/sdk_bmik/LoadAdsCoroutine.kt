/*
 * Starts RemoteConfigInitializer's block on the controller's mScope on Dispatchers.Default and
 * returns without waiting for it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LoadAdsCoroutine(
    controller: AdsController
) {
    controller.mScope.launch(Dispatchers.Default, block = RemoteConfigInitializer(controller, null))
}
