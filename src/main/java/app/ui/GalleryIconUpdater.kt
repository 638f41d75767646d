/*
 * A HomeScreen callback whose index picks the action: index 0 ignores its argument and opens
 * HomeScreen2, and any other index reads the argument as a list and sets the top icon and gallery
 * button from whether it is empty.
 */
package app.ui

import android.content.Intent
import com.bumptech.glide.Glide
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2

class GalleryIconUpdater(private val screen: HomeScreen, private val index: Int) : Function1<Any?, Unit> {

	override fun invoke(value: Any?) {
		when (index) {
			0 -> {
				Intent(screen, HomeScreen2::class.java).also { screen.startActivity(it) }
			}
			else -> {
				// A null or empty list hides the gallery button and loads the empty-gallery icon.
				// Otherwise the filled icon loads and the button shows.
				val list = value as List<*>?
				if (list == null || list.isEmpty()) {
					AppUtils.hide(screen.binding.galleryBtn)
					Glide.with(screen).load(R.drawable.ic_gallery_empty).into(screen.binding.topIcon)
				} else {
					Glide.with(screen).load(R.drawable.ic_gallery_image).into(screen.binding.topIcon)
					AppUtils.show(screen.binding.galleryBtn)
				}
			}
		}
	}
}

/** HomeScreen's views that the scan result updates: the gallery button and the top icon. */
private class GalleryViews(binding: app.binding.MainScreenBinding) {
	val galleryBtn = binding.firstIcon as android.view.View
	val topIcon = binding.topIcon as android.widget.ImageView
}

/**
 * This creates a new wrapper on each access, so it always reads binding3's current views.
 */
private val HomeScreen.binding get() = GalleryViews(binding3)
