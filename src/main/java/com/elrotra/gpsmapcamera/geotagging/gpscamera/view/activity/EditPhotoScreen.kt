/*
 * Photo-editing screen. It shows the bottom banner only when AppUtils reports internet and reads
 * the photo path and MyLocation from the "clicked_photo" and "clicked_location" extras. It loads
 * that image when a path is given, requests the map asynchronously, and wires the bottom
 * navigation and header clicks before observing the view model. saveAndShare overwrites the photo
 * file with an edited bitmap and opens ShareFileActivity on the same path, and going back may
 * first show an interstitial.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import app.ui.EditorCallbacks as CallbackDispatcher
import com.google.android.gms.maps.SupportMapFragment
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import app.binding.MainScreenBinding
import java.io.File
import java.io.FileOutputStream
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import app.ui.AdLoadCallback
import app.ui.EditPhotoClickListener
import app.ui.LocationBaseActivity
import app.ui.MapReadyListener

/**
 * Covers the deprecated getSerializableExtra and onBackPressed used below.
 */
@Suppress("DEPRECATION")
class EditPhotoScreen : LocationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before setContentView and before any of the listeners below read it.
        binding = MainScreenBinding.inflateMain(layoutInflater)
        setContentView(binding.root)

        if (AppUtils.hasInternet(this)) {
            AppUtils.showAds(binding.adWidget as View)
            (binding.adWidget as IkmWidgetAdView).showBannerAds(
                "editscr_bottom",
                "editscr_bottom",
                AdLoadCallback(this, 1)
            )
        } else {
            AppUtils.hideAds(binding.adWidget as View)
        }

        templateImagePath = intent.getStringExtra("clicked_photo")
        location = intent.getSerializableExtra("clicked_location") as MyLocation?
        templateImagePath?.let { path ->
            loadTemplateImage(path, null)
        }

        // getMapAsync calls MapReadyListener once the map is ready, which may be after onCreate
        // returns; if the fragment is missing, the request is skipped.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFrag) as SupportMapFragment?
        mapFragment?.getMapAsync(MapReadyListener(this@EditPhotoScreen))
        initData()
        setupTabs()
        (binding.leftImage as BottomNavigationView).setOnNavigationItemSelectedListener(CallbackDispatcher(this, 29))
        (binding.titleView2 as View).setOnClickListener(EditPhotoClickListener(this, 0))
        (binding.topIcon as View).setOnClickListener(EditPhotoClickListener(this, 1))
        observeViewModel()
    }

    fun saveAndShare(bitmap: Bitmap) {
        val cw = ContextWrapper(applicationContext)
        val dir = cw.getDir("map_camera", Context.MODE_PRIVATE)
        if (!dir.exists()) {
            dir.mkdir()
        }

        val destination = File(templateImagePath)
        // FileOutputStream truncates the existing file, so the edited image replaces the photo in
        // place, and the share screen then receives that same path.
        val fos = FileOutputStream(destination)

        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()

        val intent = Intent(this@EditPhotoScreen, ShareFileActivity::class.java).apply {
            putExtra("clicked_photo", templateImagePath)
        }
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Uses the same gating as the compass screens: finishing is either deferred to AdManager.showInterstitial's
        // callback or preceded by AdManager.setShowAdsEnabled(true).
        if (AdManager.interstitialOnClick) {
            AdManager.showInterstitial(
                this,
                "editscr_click_back",
                "editscr_click_back"
            ){ super.onBackPressed() }
        } else {
            AdManager.setShowAdsEnabled(true)
            super.onBackPressed()
        }

    }


}
