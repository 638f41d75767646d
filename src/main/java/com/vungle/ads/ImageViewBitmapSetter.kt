/*
 * Receives a decoded bitmap as a callback result. When an ImageView was supplied, it posts a c0_2
 * runnable holding the view, the bitmap and the value 1 to the UI thread; with a null view the
 * bitmap is ignored. The companion's postBitmap sets the bitmap directly with setImageBitmap, so
 * it should be called on the UI thread.
 */
package com.vungle.ads

import android.graphics.Bitmap
import android.widget.ImageView
import com.applovin.impl.sdk.utils.c0_2
import com.vungle.ads.internal.util.UiThreadExecutor
import kotlin.Function1 as ResultCallback

/**
 * A [ResultCallback] implementation responsible for updating the [ImageView] with the given bitmap.
 */
class ImageViewBitmapSetter(private val imageView: ImageView?) : ResultCallback<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        if (imageView != null) {
            UiThreadExecutor.runOnUiThread(
                c0_2(
                    imageView,
                    bitmap,
                    1
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun postBitmap(imageView: ImageView, bitmap: Bitmap) {
            applyBitmap(imageView, bitmap)
        }

        private fun applyBitmap(imageView: ImageView, bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
