/*
 * Passes the ads map, bitmap and bundle, any of them possibly null, to the holder's storeBitmap in
 * one suspend call.
 */
package com.google.sdk_bmik

import android.graphics.Bitmap
import android.os.Bundle

class BitmapStoreCoroutine(
    private val store: AppContextHolder,
    private val adsMap: Map<String, String>?,
    private val bitmap: Bitmap?,
    private val bundle: Bundle?,
) {
    internal suspend fun run() {
        store.storeBitmap(adsMap, bitmap, bundle)
    }
}
