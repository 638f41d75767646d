/*
 * Shows a scanned QR result passed in the launching intent, optionally with its captured image,
 * and offers actions on it. onCreate shows or hides a native ad block and fills the label from the
 * "qr_result" extra. It rotates and crops the image at the "qr_result_image" path before handing
 * it to Glide, then wires the open and row buttons. Nothing after the ad and close-button setup
 * runs when the text extra is absent. The image file is deleted in onDestroy.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import java.io.File
import java.io.IOException
import app.binding.AdContainerBinding
import app.binding.NativeAdBinding
import app.ui.AdLoadCallback
import app.ui.QrResultClickListener
import app.ui.QrResultInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy as CachePolicy

class QrResultScreen : AppCompatActivity() {

    /**
     * Built on first use, which is the setContentView call in onCreate; the inflater's result is
     * cast to AdContainerBinding, and any other type throws ClassCastException at that point.
     */
    val binding by lazy { QrResultInflater(this).invoke() as AdContainerBinding }

    var qrResult: String? = null
    var qrImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // When ads are off the container is hidden and nothing is inflated; otherwise the native
        // layout's headline, body, button, icon and media views are registered on the ad view so a
        // loaded ad can fill them.
        if (!AppUtils.shouldShowAds(this)) {
            AppUtils.hide(binding.adContainerView)
        } else {
            AppUtils.show(binding.adContainerView)
            val nativeAdBinding = NativeAdBinding.inflate(LayoutInflater.from(this))
            val adView = nativeAdBinding.nativeAdContainer
            adView.titleView = nativeAdBinding.adHeadline
            adView.bodyView = nativeAdBinding.adBody
            adView.callToActionView = nativeAdBinding.adCallToAction
            adView.iconView = nativeAdBinding.adAppIcon
            adView.mediaView = nativeAdBinding.adMedia
            nativeAdBinding.adCallToAction.setBackgroundResource(R.drawable.background_color_button)
            val nativeContainer = binding.adView
            nativeContainer.showBannerAdsCustom(
                R.layout.native_ad_mid_media_view,
                adView,
                "qrscr_native",
                "qrscr_native",
                AdLoadCallback(this, 3)
            )
        }

        binding.styleBinding.closeButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        qrResult = intent?.getStringExtra("qr_result")
        qrImagePath = intent?.getStringExtra("qr_result_image")
        // Local copy of the mutable property, so the null check below smart-casts it to String for
        // the whole block.
        val qrResult = qrResult
        if (qrResult != null) {
            binding.labelText.text = qrResult

            // Lets a long result scroll inside the label instead of being cut off.
            binding.labelText.movementMethod = ScrollingMovementMethod()

            qrImagePath?.let { imagePath ->
                val imageView = binding.imageView
                val requestManager = Glide.with(imageView)
                val bitmap = BitmapFactory.decodeFile(imagePath)
                // Rotate the decoded image by 90 degrees, then crop a centered square of 75% of its width
                var result: Bitmap? = null
                try {
                    val matrix = Matrix()
                    matrix.postRotate(90.0f)
                    val rotated: Bitmap = Bitmap.createBitmap(
                        bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true
                    )
                    result = rotated
                    try {
                        val width = rotated.width
                        val height = rotated.height
                        // Worked example: a 1000x800 decode rotates to 800 wide by 1000 tall, so
                        // size = 600, left = 100 and top = 200, giving a 600x600 crop; both size
                        // arguments below reduce to size.
                        val size = (width * 0.75).toInt()
                        val left = (width - size) / 2
                        val top = (height - size) / 2
                        result = Bitmap.createBitmap(rotated, left, top, left + size - left, size + top - top)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } catch (e: IOException) {
                    result = bitmap
                    e.printStackTrace()
                }
                // Glide gets the in-memory bitmap, fills the view with centerCrop and chooses disk
                // caching automatically.
                requestManager
                    .load(result!!)
                    .centerCrop()
                    .diskCacheStrategy(CachePolicy.AUTOMATIC)
                    .into(imageView)
            } ?: run {
                // Reached only when no image path was passed, because into() returns a non-null
                // target, so the let branch never yields null.
                AppUtils.hide(binding.cvImage)
            }
            // The open row is offered only when URLUtil accepts the text as a URL; for other
            // results it is removed from the layout.
            if (URLUtil.isValidUrl(qrResult)) {
                binding.llOpen.setOnClickListener(QrResultClickListener(qrResult, this))
            } else {
                binding.llOpen.visibility = View.GONE
            }
            // Both rows get a listener built from the same result that differ only in the integer
            // selector.
            binding.rightRow.setOnClickListener(QrResultClickListener(this, qrResult, 1))
            binding.leftRow.setOnClickListener(QrResultClickListener(this, qrResult, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
    }

    override fun onDestroy() {
        // File.delete returns false rather than throwing, so an already missing file is ignored
        // here.
        qrImagePath?.let {
            File(it).delete()
        }
        super.onDestroy()
    }
}
