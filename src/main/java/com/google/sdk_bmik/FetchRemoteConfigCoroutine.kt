/*
 * Asks the controller to fetch all remote config, using a ConfigMapProvider built from null and
 * the controller.
 */
package com.google.sdk_bmik

suspend fun FetchRemoteConfigCoroutine(cache: AdsController) {
    val params = ConfigMapProvider(null, cache)
    cache.getAllRemoteConfig(params)
}
