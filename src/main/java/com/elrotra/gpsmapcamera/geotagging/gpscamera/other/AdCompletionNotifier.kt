/*
 * Suspends the calling coroutine for 100 ms, then swaps the button's drawable to the given
 * resource.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.widget.ImageButton
import androidx.annotation.DrawableRes
import kotlinx.coroutines.delay

suspend fun ImageButton.showImageAfterDelay(@DrawableRes newImageRes: Int) {
    delay(100)
    this.setImageResource(newImageRes)
}
