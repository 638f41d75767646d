package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import app.ui.EditorResultCallback as TaggedCallback

class EditPhotoClickListener(private val screen: EditPhotoScreen, private val index: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		when (index) {
			0 -> {
				val capturedImageView = screen.binding.topLayout as View
				// The bitmap matches the view's current size. Transparent areas get the view's
				// background, or white if it has none.
				val bitmap = Bitmap.createBitmap(capturedImageView.width, capturedImageView.height, Bitmap.Config.ARGB_8888)
				val canvas = Canvas(bitmap)
				val background = capturedImageView.background
				if (background != null) {
					background.draw(canvas)
				} else {
					canvas.drawColor(Color.WHITE)
				}
				capturedImageView.draw(canvas)
				// When AdManager.interstitialOnClick is false, the flag is set and the bitmap is saved at once. Otherwise
				// saving goes through AdManager.showInterstitial with the bitmap held by TaggedCallback.
				if (!AdManager.interstitialOnClick) {
					AdManager.setShowAdsEnabled(true)
					screen.saveAndShare(bitmap)
				} else {
					AdManager.showInterstitial(screen, "editscr_save_click", "editscr_save_click", TaggedCallback(1, screen, bitmap))
				}
			}
			else -> {
				// Any index other than 0 acts as back.
				screen.onBackPressed()
			}
		}
	}
}
