/*
 * Runs the main camera screen: a three-tab pager for photo, video and QR, the shutter and option
 * buttons, and a location stamp drawn over the preview. A single onClick routes the registered
 * buttons, while the photo and settings launchers, map and settings results, and repository
 * observers report back through MainActivityCallback and MainActivityResultHandler, told apart by
 * small integer modes. Location data goes from addressModel through refreshLocation into a
 * MyLocation and then to fetchAltitude. refreshOverlays reads location, pageIndex and the shared
 * googleMap to fill whichever stamp layout the pageIndex getters pick. googleMap lives in the
 * companion, and liveInstances counts activities so the last onDestroy can release it.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import a0.d
import a0.e
import app.helper.ActivityHelper as IndicatorUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.meltato.android.sdk.model.dto.ScreenAds
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AltitudeResponse
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DelayedImageSetter
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DelayedImageSetter as FlipImageSetter
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.ToggleAnimatorListener
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import billing.BillingManager as BottomSheetDialogHolder
import location.history.CaptureMode
import location.history.TimerMode
import java.io.File
import app.binding.CameraActivityBinding as ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import app.binding.CustomMicPermissionDialogBinding as HomeHeaderBinding
import app.helper.ActivityHelper
import kotlinx.coroutines.Job as u1
import app.ui.ActivityViewModelLazy
import app.ui.BasePermissionActivity
import app.ui.CallbackWrapper
import app.ui.FlashOptionsTask
import app.ui.MainActivityCallback
import app.ui.MainActivityCallbackTask
import app.ui.MainActivityClickListener
import app.ui.MainActivityResultHandler
import app.ui.MainCameraListener
import app.ui.MainLayoutBinder
import app.ui.MainPageChangeListener
import app.ui.MapPreviewTask
import app.ui.MapReadyCallback
import app.ui.ObserverCallbackWrapper
import app.ui.PhotoModeObserver
import app.ui.PositionHolder
import app.ui.DcimFolderProvider as SharedValueProvider
import ui.list.FragmentTabAdapter
import app.screens.EmptyFragment
import app.screens.PhotoGalleryFragment
import app.screens.PlaceholderFragment
import app.screens.ScannerFragment
import app.location.tasks.GalleryViewModel
import app.location.tasks.PostLocationAddressLive as InitDataTask
import app.location.tasks.ViewModelCallbackTask
import t9.a_2

class MainActivity : BasePermissionActivity(), View.OnClickListener {
    /**
     * Uses the default synchronized lazy. The binding getter casts the produced value, so
     * MainLayoutBinder mode 0 must return an ActivityMainBinding, or the first access throws
     * ClassCastException.
     */
    val bindingLazy = lazy(MainLayoutBinder(this, 0))
    val binding: ActivityMainBinding
        get() = bindingLazy.value as ActivityMainBinding

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must first be read from a single
     * thread, here the main thread in onCreate.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelLazy(this, 7))
    val viewModel: GalleryViewModel
        get() = viewModelLazy.value as GalleryViewModel

    /**
     * The setter is renamed on the JVM because the default name would clash with the public
     * setCameraMode(CaptureMode) method below. Every write still goes through the
     * PhotoModeObserver delegate.
     */
    @set:JvmName("assignCameraMode")
    private var cameraMode: CaptureMode by PhotoModeObserver(this)
    /**
     * Stays OFF until a timer option is chosen. showTimerOptions hands the new value to
     * FlashOptionsTask rather than writing it here.
     */
    var timerMode = TimerMode.OFF
    /**
     * Read once in onCreate from the "open_screen_type" extra. "qr" and "video" pick the starting
     * tab, and any other value, including a missing extra, leaves the first tab.
     */
    var openScreenType = ""
    /**
     * Rebuilt by refreshLocation from addressModel. It stays null until then, so readers fall back
     * to 0.0 coordinates or empty text.
     */
    var location: MyLocation? = null
    var locationHelper: BottomSheetDialogHolder? = null

    var addressModel: LocationAddressModel? = null
    var qrFragment: ScannerFragment? = null
    var pagerAdapter: FragmentTabAdapter? = null

    /**
     * Holds the elapsed-time job of the running recording. It is cancelled when the shutter stops
     * the video and by the lifecycleScope cancel in onDestroy.
     */
    var pendingJob: u1? = null
    /**
     * One-shot flag: when onResume finds it set, it reruns checkAudioPermission, then always
     * clears it.
     */
    var pendingPermissionCheck = false

    /**
     * The three request codes are matched in onActivityResult. Location and map results refresh
     * data, and a settings result restarts the screen.
     */
    val requestCodeLocation = 1
    val requestCodeMap = 2
    val requestCodeSettings = 3
    /**
     * PositionHolder mode 0 is handed to the BillingManager-typed locationHelper in onCreate as
     * its listener.
     */
    val locationListener = PositionHolder(this, 0)

    // Index of the stamp template layout currently shown
    var pageIndex: Int = 0
    /**
     * Both launchers are registered as field initializers, so they exist before the activity
     * reaches STARTED, which registerForActivityResult requires. The two MainActivityResultHandler
     * modes tell the results apart.
     */
    val photoResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))
    val templateResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 1))

    /**
     * Reset to 1 each time a recording starts, just before the elapsed-time job is launched.
     */
    var startTime = 1L
    /**
     * Resolved on first use by SharedValueProvider.dcimFolderProvider and cast to String when a
     * recording starts. A non-String value would throw there.
     */
    val videoDirectory by lazy(SharedValueProvider.dcimFolderProvider)
    var videoFile: File? = null

    /**
     * Shows the gallery over the camera in fragment_container_view and passes the current
     * location, possibly null, as a serializable argument. addToBackStack lets Back return to the
     * camera.
     */
    fun openLibrary() {
        AppUtils.logEvent(this, "MainScr_Library_Click")
        val fragment = PhotoGalleryFragment()
        val bundle = Bundle()
        bundle.putSerializable("location", location)
        fragment.setArguments(bundle)
        // commitAllowingStateLoss avoids an exception when this runs after the state is saved, for
        // example from an ad callback. The transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, fragment)
            .addToBackStack(null).commitAllowingStateLoss()
        // Each badge property change is followed by invalidate so the view redraws. The icon then
        // switches to the ic_library_unseen drawable.
        binding.notificationBadge.b.a().a = 0
        binding.notificationBadge.invalidate()
        binding.notificationBadge.setImageResource(R.drawable.ic_library_unseen)
    }

    /**
     * Plays a recorded file in PlayerFragment, stacked the same way as the library. An empty path
     * is passed through unchanged when no video file exists.
     */
    fun openPlayer(path: String) {
        val fragment = PlayerFragment()
        val bundle = Bundle()
        bundle.putString("path", path)
        fragment.arguments = bundle
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, fragment)
            .addToBackStack(null).commitAllowingStateLoss()
    }

    fun setCameraMode(mode: CaptureMode) {
        this.cameraMode = mode
    }

    /**
     * With an address model, builds a fresh MyLocation with altitude 0.0 and asks fetchAltitude to
     * fill it in through callback mode 9. Without one, starts a LocationUpdateCallback that
     * reports through mode 1.
     */
    fun refreshLocation() {
        val value = this.addressModel
        if (value != null) {
            // latLong must be "lat,lon". For example, "12.5,77.6" gives lat 12.5 and lon 77.6.
            // Fewer than two parts throws IndexOutOfBoundsException, and non-numeric parts throw
            // NumberFormatException.
            val items = value.latLong.split(",")
            // A null address falls back to the address_default_val string.
            val address = value.address ?: getString(R.string.address_default_val)
            location = MyLocation(
                address,
                items[0].toDouble(),
                items[1].toDouble(),
                dateTimeView.mCalendar?.timeInMillis ?: 0L,
                0.0
            )
            fetchAltitude(location!!.lat, location?.lon ?: 0.0, MainActivityCallback(this, 9))
        } else {
            LocationUpdateCallback(this, true, MainActivityCallback(this, 1))
        }
    }

    /**
     * With microphone permission, goes straight to the camera-permission step with
     * MainLayoutBinder mode 2. Otherwise it builds a custom explanation dialog whose Allow and
     * Close buttons report through MainActivityClickListener modes 0 and 1.
     */
    fun checkAudioPermission() {
        if (AppUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            requestCameraPermission(MainLayoutBinder(this, 2))
        } else {
            val binding = HomeHeaderBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.custom_mic_permission_dialog, null, false)
            )
            Glide.with(this).load(R.drawable.bg_permission_mic).into(binding.ivIllustration)
            binding.tvTitle.text = resources.getString(R.string.permission_mic_title)
            binding.tvMessage.text = resources.getString(R.string.permission_mic_subtitle)

            binding.tvAllow.setOnClickListener(MainActivityClickListener(this, 0))
            binding.ivClose.setOnClickListener(MainActivityClickListener(this, 1))

            // The dialog is not cancelable; only the two listeners above dismiss or act on it.
            IndicatorUtils.showDialog(ActivityHelper.of(this), binding.root, false)?.apply {
                IndicatorUtils.showExistingDialog()
            }
        }
    }

    /** Runs once the camera permission is granted (MainLayoutBinder mode 2 hides the permission card). */
    private var onCameraGranted: (() -> Any?)? = null

    /**
     * Only the latest callback is kept, so a second request before the result replaces the first.
     */
    fun requestCameraPermission(onGranted: () -> Any?) {
        onCameraGranted = onGranted
        requestCameraPermission()
    }

    /**
     * A denial runs nothing and leaves the stored callback in place for a later grant.
     */
    override fun onCameraPermissionResult(granted: Boolean) {
        if (granted) onCameraGranted?.invoke()
    }

    /**
     * While busy, the shutter is disabled so a second tap cannot start another capture, and the
     * progress bar shows. Passing false reverses both.
     */
    fun setCaptureBusy(busy: Boolean) {
        if (busy) {
            binding.previewImage.setEnabled(false)
            binding.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding.previewImage.setEnabled(true)
            binding.progressBar.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the stamp container first so the views that refreshLocation's callbacks fill are
     * visible.
     */
    override fun onLocationPermissionGranted() {
        AppUtils.showView(binding.clStamp)
        refreshLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 103 gets the same handling as the location request code. Both rebuild location from
        // the current address model.
        if (requestCode == 103) {
            refreshLocation()
        } else if (requestCode == this.requestCodeLocation) {
            refreshLocation()
        } else if (requestCode == this.requestCodeSettings) {
            // -1 is Activity.RESULT_OK. The screen finishes and restarts with its own intent, and
            // zero transition animations make the swap look instant.
            if (resultCode == -1) {
                finish()
                startActivity(getIntent())
                overridePendingTransition(0, 0)
            }
        } else if (requestCode == this.requestCodeMap && resultCode == RESULT_OK) {
            // Only a successful map result hands InitDataTask to W0 on the view model scope with
            // the IO dispatcher.
            a_2.W0(viewModel.viewModelScope, Dispatchers.IO, 0, InitDataTask(viewModel, null), 2)
        }
    }

    /**
     * Handles the views that onCreate registers with this listener. An id not listed here, or a
     * null view, falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.notificationBadge -> {
                // When this flag is set, the action is handed to MainActivityCallback with the
                // given id and does not run here. Otherwise it runs directly, after setShowAdsEnabled(true).
                if (com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.interstitialOnClick) {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showInterstitial(
                        this,
                        "mainscr_click_saved_bt",
                        "mainscr_click_saved_bt",
                        MainActivityCallback(this, 4)
                    )
                } else {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                    openLibrary()
                }
            }

            R.id.btnTemplate -> {
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(this, "MainScr_EditTemplate_Click")
                val intent = Intent(this, TemplateActivity::class.java)
                intent.putExtra("location", location)
                this.templateResultLauncher.launch(intent)
            }

            R.id.previewImage -> {
                // Hides the progress bar of the current stamp layout. Layouts 1 and 2 have none,
                // so the call does nothing there.
                progressBar?.visibility = View.GONE
                if (cameraMode == CaptureMode.PHOTO) {
                    AppUtils.logEvent(this, "MainScr_TakePhoto_Click")
                    // The shutter stays disabled until something calls setCaptureBusy(false).
                    // MainActivityCallbackTask is passed to W0 with lifecycleScope and the main
                    // dispatcher.
                    setCaptureBusy(true)
                    a_2.W0(
                        lifecycleScope,
                        Dispatchers.Main,
                        0,
                        MainActivityCallbackTask(
                            this, null
                        ),
                        2
                    )
                } else {
                    if (binding.cameraView.isTakingVideo) {
                        AppUtils.logEvent(this, "MainScr_StopRecord_Click")
                        // Stopping the video and cancelling the timer job happen before any ad, so
                        // recording ends on the tap itself. The player is then opened directly or
                        // through callback mode 5.
                        binding.cameraView.stopVideo()
                        pendingJob?.cancel()
                        if (com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.interstitialOnClick) {
                            com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showInterstitial(
                                this,
                                "mainscr_click_stop_video",
                                "mainscr_click_stop_video",
                                MainActivityCallback(this, 5)
                            )
                        } else {
                            com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                            openPlayer(this.videoFile?.absolutePath ?: "")
                        }
                    } else {
                        AppUtils.logEvent(this, "MainScr_Record_Click")
                        // The folder is created on demand. The file is named from the current
                        // epoch milliseconds, as "<millis>.mp4", and created empty before
                        // takeVideoSnapshot writes into it.
                        val dirFile = File(videoDirectory as String)
                        if (!dirFile.exists()) {
                            dirFile.mkdirs()
                        }
                        videoFile =
                            File(dirFile, System.currentTimeMillis().toString() + ".mp4")
                        videoFile?.createNewFile()
                        binding.cameraView.takeVideoSnapshot(this.videoFile!!)
                        // The video timer counts the recording's seconds until the stop cancels it.
                        startTime = 1L
                        pendingJob = lifecycleScope.launch(Dispatchers.Main) { app.ui.ElapsedTimeUpdater(this@MainActivity).updateElapsedTime() }
                    }
                }
            }

            R.id.btnSwitchCamera -> {
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(this, "MainScr_Flip_Click")
                val btn = binding.btnSwitchCamera
                // Any facing other than BACK counts as front. MainActivityCallback mode 10 is
                // shared by both branches, and the listener mode (0 or 1) together with isFront
                // tells them apart.
                val isFront = binding.cameraView.facing != Facing.BACK
                val callback = MainActivityCallback(this, 10)
                if (isFront) {
                    // If the button already sits at the target angle, it is first moved to the
                    // opposite angle so the 200 ms flip has a half-turn to animate. For example,
                    // front at 0 degrees jumps to 180 and then turns back to 0.
                    if (btn.rotationY == 0f) btn.rotationY = 180f
                    val animator = btn.animate().rotationY(0f)
                    animator.setListener(ToggleAnimatorListener(callback, isFront, 0))
                    animator
                        .duration = 200
                    // The icon change is handed to W0 on GlobalScope, so it is not cancelled with
                    // this activity.
                    a_2.W0(
                        GlobalScope,
                        Dispatchers.Main,
                        0,
                        DelayedImageSetter(
                            btn,
                            R.drawable.ic_more_front, null
                        ),
                        2
                    )
                } else {
                    // Mirror of the front branch: back at 180 degrees jumps to 0, then animates to
                    // 180 and shows ic_more_back.
                    if (btn.rotationY == 180f) btn.rotationY = 0f
                    val animator = btn.animate().rotationY(180f)
                    animator.setListener(ToggleAnimatorListener(callback, isFront, 1))
                    animator
                        .duration = 200
                    a_2.W0(
                        GlobalScope,
                        Dispatchers.Main,
                        0,
                        FlipImageSetter(
                            btn,
                            R.drawable.ic_more_back, null
                        ),
                        2
                    )
                }
            }

            R.id.btnTimer -> {
                AppUtils.logEvent(this, "MainScr_CountDown_Click")
                val layout = binding.llTimerOptions
                val button = binding.btnTimer
                // The timer button toggles its option row. Picking an option closes the row
                // through showTimerOptions.
                AppUtils.toggleOptions(layout, button)
            }

            R.id.btnTimerOff -> showTimerOptions(TimerMode.OFF)
            R.id.btnTimer3 -> showTimerOptions(TimerMode.S3)
            R.id.btnTimer10 -> showTimerOptions(TimerMode.S10)
            R.id.btnFlash -> {
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(this, "MainScr_Flash_Click")
                val layout2 = binding.llFlashOptions
                val button2 = binding.btnFlash
                AppUtils.toggleOptions(layout2, button2)
            }

            R.id.btnFlashAuto -> showFlashOptions(Flash.AUTO)
            R.id.btnFlashOff -> showFlashOptions(Flash.OFF)
            R.id.btnFlashOn -> showFlashOptions(Flash.ON)
            R.id.btnFlashTorch -> showFlashOptions(Flash.TORCH)
            R.id.btnMap -> {
                AppUtils.logEvent(this, "MainScr_Map_Click")
                // With the interstitial flow, callback mode 6 opens the map. Otherwise
                // MapDataActivity starts at once, and its result comes back as requestCodeMap.
                if (com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.interstitialOnClick) {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showInterstitial(
                        this,
                        "mainscr_click_radarbutton",
                        "mainscr_click_radarbutton",
                        MainActivityCallback(this, 6)
                    )
                } else {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                    startActivityForResult(Intent(this, MapDataActivity::class.java), requestCodeMap)
                }
            }
            R.id.btnGrid -> {
                AppUtils.logEvent(this, "MainScr_Grid_Click")
                // Cycles OFF -> 3x3 -> 4x4 -> PHI -> OFF
                when (binding.cameraView.grid) {
                    Grid.OFF -> {
                        binding.cameraView.grid = Grid.DRAW_3X3
                        AppUtils.showToast(this, resources.getString(R.string.title_3X3))
                    }

                    Grid.DRAW_3X3 -> {
                        binding.cameraView.grid = Grid.DRAW_4X4
                        AppUtils.showToast(this, resources.getString(R.string.title_4X4))
                    }

                    Grid.DRAW_4X4 -> {
                        binding.cameraView.grid = Grid.DRAW_PHI
                        AppUtils.showToast(this, resources.getString(R.string.title_PHI))
                    }

                    Grid.DRAW_PHI -> {
                        binding.cameraView.grid = Grid.OFF
                    }
                }
            }

            R.id.ratioButton -> {
                // Launches through photoResultLauncher, so the result reaches
                // MainActivityResultHandler mode 0.
                AppUtils.launchForResult(this, photoResultLauncher)
            }

            R.id.btnPremium -> {
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(this, "MainScr_IAPbutton_Click")
                val intent = Intent(this, SubscriptionActivity::class.java)
                // The extra key is spelled "isFromHomeSreen". The receiving screen must read that
                // exact key.
                intent.putExtra("isFromHomeSreen", true)
                startActivity(intent)
            }

            R.id.btnSetting -> {
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(this, "MainScr_Setting_Click")
                val intent = Intent(this, SettingActivity::class.java)
                intent.putExtra("location", location)
                // A RESULT_OK from settings makes onActivityResult restart this activity.
                startActivityForResult(intent, requestCodeSettings)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the decrement in onDestroy. The count decides when the shared googleMap is
        // released.
        liveInstances++

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        setContentView(binding.root)

        openScreenType = intent?.getStringExtra("open_screen_type") ?: ""
        // The location helper starts its connection right away and reports through
        // locationListener.
        locationHelper = BottomSheetDialogHolder(this, getString(R.string.title_getting_address), locationListener)
        locationHelper?.startConnection()
        // Interstitials for "home_screen" are loaded only when the "ads_removed" preference is
        // unset or false.
        if (!viewModel.repository.preferences.getBoolean("ads_removed", false)) {
            app.controller.CoreController.getInstance().loadInterstitialAds("home_screen", ScreenAds.IN_APP, "home_screen", true)
        }
        // Settings changes come back through MainActivityCallback mode 3, and template updates
        // below through mode 2. Both observers are bound to this activity's lifecycle.
        viewModel.repository.settingsChanged.observe(
            this, ObserverCallbackWrapper(
                MainActivityCallback(
                    this,
                    3
                ), 3
            )
        )

        (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(MapReadyCallback())
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)
        qrFragment = ScannerFragment()
        // Tab order must match the indices used below and in openScreenType: 0 camera, 1 video, 2
        // QR.
        pagerAdapter?.addFragment(EmptyFragment(), getString(R.string.tab_camera))
        pagerAdapter?.addFragment(PlaceholderFragment(), getString(R.string.tab_video))
        pagerAdapter?.addFragment(
            qrFragment!!,
            getString(R.string.tab_qr)
        )

        // A limit of 3 keeps all three pages attached, so the scanner fragment is not recreated
        // when the user swipes away and back.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        // "qr" opens on page 2 in QR mode and "video" on page 1 in VIDEO mode. Any other value
        // leaves page 0 and the mode's initial value.
        if (openScreenType == "qr") {
            binding.viewPager.currentItem = 2
            setCameraMode(CaptureMode.QR)
        } else if (openScreenType == "video") {
            binding.viewPager.currentItem = 1
            setCameraMode(CaptureMode.VIDEO)
        }

        // The page listener is set before setViewPager, so page changes reach
        // MainPageChangeListener from the start.
        binding.tabLayout.setOnPageChangeListener(MainPageChangeListener(this))
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.notificationBadge.setOnClickListener(this)
        binding.btnTemplate.setOnClickListener(this)
        binding.previewImage.setOnClickListener(this)
        binding.btnSwitchCamera.setOnClickListener(this)
        binding.btnTimer.setOnClickListener(this)
        binding.btnTimerOff.setOnClickListener(this)
        binding.btnTimer3.setOnClickListener(this)
        binding.btnTimer10.setOnClickListener(this)
        binding.btnGrid.setOnClickListener(this)
        binding.btnFlash.setOnClickListener(this)
        binding.btnFlashAuto.setOnClickListener(this)
        binding.btnFlashOff.setOnClickListener(this)
        binding.btnFlashOn.setOnClickListener(this)
        binding.btnFlashTorch.setOnClickListener(this)
        binding.btnMap.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnPremium.setOnClickListener(this)
        binding.ratioButton.setOnClickListener(this)

        binding.notificationBadge.b.a().s = 0
        binding.notificationBadge.invalidate()
        binding.notificationBadge.b.a().l = true
        binding.notificationBadge.invalidate()
        binding.notificationBadge.b.a().b = 3
        binding.notificationBadge.invalidate()

        viewModel.repository.templateUpdated.observe(
            this, ObserverCallbackWrapper(
                MainActivityCallback(
                    this,
                    2
                ), 3
            )
        )

        // With a lifecycle owner, CameraView opens and closes itself with this activity's
        // lifecycle. MainCameraListener receives its capture and video events.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(MainCameraListener(this))

        // Permission order is microphone first, then camera. A missing microphone permission goes
        // through AppUtils.requestPermission with callback mode 0 and binder mode 1. Otherwise the
        // camera request runs with binder mode 2.
        if (!AppUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            AppUtils.requestPermission(
                this,
                MainActivityCallback(this, 0),
                MainLayoutBinder(this, 1),
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            requestCameraPermission(MainLayoutBinder(this, 2))
        }

        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showBanner(
            this,
            binding.adsView,
            "mainscr_bottom",
            "mainscr_bottom"
        )
        // Native ads for the settings, template editor and exit dialog are preloaded here so those
        // screens can show them without waiting.
        AppUtils.preloadNativeAd(this, "settingscr_bottom", "settingscr_bottom")
        AppUtils.preloadNativeAd(
            this,
            "edittemplatescr_native_bottom",
            "edittemplatescr_native_bottom"
        )
        AppUtils.preloadNativeAd(
            this,
            "exit_dialog_bottom",
            "exit_dialog_bottom"
        )
        // ViewModelCallbackTask is passed to W0 on the view model scope with the IO dispatcher,
        // and reports back through callback mode 8.
        a_2.W0(
            this.viewModel.viewModelScope,
            Dispatchers.IO,
            0,
            ViewModelCallbackTask(
                this.viewModel,
                MainActivityCallback(this, 8),
                null
            ),
            2
        )
    }

    override fun onDestroy() {
        // googleMap lives in the companion object and outlives this activity. It is cleared and
        // nulled when the last live instance is destroyed, so no reference is kept after that.
        lifecycleScope.cancel()
        binding.cameraView.destroy()
        // Example: with two screens alive, the first destroy leaves the count at 1 and the map
        // untouched; the second brings it to 0 and clears it.
        liveInstances--
        if (liveInstances <= 0) {
            googleMap?.clear()
            googleMap = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Only in QR mode: the decode callback is detached before the scanner releases its
        // resources, so no decode result arrives afterward, and the fragment is marked as not
        // scanning.
        if (cameraMode == CaptureMode.QR) {
            qrFragment?.let {
                val scanner = it.scanController
                scanner?.decodeCallback = null
                scanner?.releaseResources()
                it.scanning = false
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logEventWithParams(this, "screen_active", Pair("action_type", "Screen"), Pair("action_name", "MainScr_View"))
        // The flag is cleared whether or not it was set, so the check runs at most once per
        // setting.
        if (pendingPermissionCheck) {
            checkAudioPermission()
        }
        pendingPermissionCheck = false
        // The premium button is only ever hidden here, never shown again, so it stays gone for
        // this activity once ads are removed.
        if (viewModel.repository.preferences.getBoolean("ads_removed", false)) {
            binding.btnPremium.visibility = View.GONE
        }
    }

    override fun onStop() {
        // Stops the QR scanner first, then closes the camera.
        if (cameraMode == CaptureMode.QR) {
            qrFragment?.stopScanner(null)
        }
        closeCamera(null)
        super.onStop()
    }

    /**
     * The callback runs after close when the camera is open, and immediately otherwise. Either way
     * it runs exactly once.
     */
    fun closeCamera(function: (() -> Unit)?) {
        AppUtils.log("closeCamera:" + binding.cameraView.isOpened)
        if (binding.cameraView.isOpened) {
            binding.cameraView.close()
            function?.invoke()
        } else {
            function?.invoke()
        }
    }

    /**
     * Every stamp layout has a clock and an address view, so this getter and addressView never
     * return null. Any pageIndex outside 0..5 falls back to layout 0.
     */
    val dateTimeView: DigitalClock
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.tvDateTime
                1 -> binding.pickerBinding.tvDateTime
                2 -> binding.sidePanelBinding.tvDateTime
                3 -> binding.datePicker.tvDateTime
                4 -> binding.clockBinding.tvDateTime
                5 -> binding.drawerBinding.tvDateTime
                else -> binding.topBannerBinding.tvDateTime
            }
        }

    val addressView: TextView
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.tvAddress
                1 -> binding.pickerBinding.tvAddress
                2 -> binding.sidePanelBinding.tvAddress
                3 -> binding.datePicker.tvAddress
                4 -> binding.clockBinding.tvAddress
                5 -> binding.drawerBinding.tvAddress
                else -> binding.topBannerBinding.tvAddress
            }
        }

    /**
     * Layouts 1 and 2 have no progress bar, so callers must treat null as nothing to show.
     */
    val progressBar: ProgressBar?
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.progressBar
                1 -> null
                2 -> null
                3 -> binding.datePicker.progressBar
                4 -> binding.clockBinding.progressBar
                5 -> binding.drawerBinding.progressBar
                else -> binding.topBannerBinding.progressBar
            }
        }

    /**
     * Latitude and longitude are absent in layouts 1 and 3. With pageIndex 1, refreshOverlays
     * skips both coordinate texts through the ?. calls.
     */
    val latView: TextView?
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.tvLat
                1 -> null
                2 -> binding.sidePanelBinding.tvLat
                3 -> null
                4 -> binding.clockBinding.tvLat
                5 -> binding.drawerBinding.tvLat
                else -> binding.topBannerBinding.tvLat
            }
        }

    val lonView: TextView?
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.tvLon
                1 -> null
                2 -> binding.sidePanelBinding.tvLon
                3 -> null
                4 -> binding.clockBinding.tvLon
                5 -> binding.drawerBinding.tvLon
                else -> binding.topBannerBinding.tvLon
            }
        }


    val mapView: ShapeableImageView?
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.mapView
                1 -> null
                2 -> null
                3 -> binding.datePicker.mapView
                4 -> binding.clockBinding.mapView
                5 -> binding.drawerBinding.mapView
                else -> binding.topBannerBinding.mapView
            }
        }

    /**
     * Only layout 0, and the fallback for unknown indices, has an altitude view. Every other
     * layout returns null.
     */
    val altitudeView: TextView?
        get() {
            return when (pageIndex) {
                0 -> binding.topBannerBinding.tvAltitude
                1 -> null
                2 -> null
                3 -> null
                4 -> null
                5 -> null
                else -> binding.topBannerBinding.tvAltitude
            }
        }

    /**
     * Closes the flash dropdown through AppUtils.hideOptions and passes FlashOptionsTask mode 1
     * with the chosen flash. showTimerOptions does the same with mode 2 and the timer.
     */
    fun showFlashOptions(flash: Flash) {
        val container = binding.llFlashOptions
        val anchor = binding.btnFlash
        AppUtils.hideOptions(container, anchor, FlashOptionsTask(1, this, flash))
    }

    fun showTimerOptions(timer: TimerMode) {
        val container = binding.llTimerOptions
        val anchor = binding.btnTimer
        AppUtils.hideOptions(container, anchor, FlashOptionsTask(2, this, timer))
    }

    companion object : helper.ScreenHelper() {
        /** The companion itself, under the name the screen's helpers read it by. */
        @JvmField val defaultConfig: helper.ScreenHelper = this

        /**
         * Shared by every instance and kept as a static field. onDestroy releases it when
         * liveInstances reaches zero.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var googleMap: GoogleMap? = null

        private var liveInstances = 0

        @JvmStatic
        fun fetchAltitude(lat: Double, lon: Double, callback: MainActivityCallback) {
            val requestBuilder = d("https://api.opentopodata.org/v1/mapzen")
            val locationParam = "$lat,$lon"
            val queryParams = requestBuilder.i
            var list = queryParams["locations"] as MutableList<String>?
            if (list == null) {
                list = ArrayList<String>()
                queryParams["locations"] = list
            }
            if (!list.contains(locationParam)) {
                list.add(locationParam)
            }
            requestBuilder.a = 3
            val request = e(requestBuilder)
            request.r = AltitudeResponse::class.java
            request.t = 7
            request.l = CallbackWrapper(callback)
            app.request.RequestDispatcher.getInstance().submit(request)
        }

        @JvmStatic
        fun refreshOverlays(activity: MainActivity) {
            if (!activity.isFinishing) {
                val v = activity.viewModel.repository.preferences.getBoolean("map_type", true)
                // "map_type" defaults to true. The map is drawn only if the current layout has a
                // map view; layouts 1 and 2 have none, and the branch is then skipped entirely.
                if (v) {
                    val mapView = activity.mapView
                    if (mapView != null) {
                        mapView.visibility = View.VISIBLE
                        // A null location centers the map at 0.0, 0.0.
                        val lat = activity.location?.lat ?: 0.0
                        val lon = activity.location?.lon ?: 0.0
                        val latLong = LatLng(lat, lon)
                        // "map_type_value" defaults to 1, the normal GoogleMap type. Before the
                        // map is ready, googleMap is null and these calls do nothing. The marker
                        // replaces earlier ones because clear runs first, and zoom 15 is fixed.
                        googleMap?.mapType =
                            activity.viewModel.repository.preferences.getInt("map_type_value", 1)
                        googleMap?.clear()
                        googleMap?.addMarker(MarkerOptions().position(latLong))
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 15f))
                        // MapPreviewTask is given the activity and the stamp's map view, and
                        // passed to W0 on the lifecycle scope.
                        a_2.W0(
                            activity.lifecycleScope, null, 0,
                            MapPreviewTask(activity, mapView, null),
                            3
                        )
                    }
                } else {
                    activity.mapView?.visibility = View.GONE
                    activity.progressBar?.visibility = View.GONE
                }

                val vAddress = activity.viewModel.repository.preferences.getBoolean("address", true)
                if (vAddress) {
                    activity.addressView.visibility = View.VISIBLE
                    // A null location or address leaves the address text empty.
                    activity.addressView.text = activity.location?.address
                } else {
                    activity.addressView.visibility = View.GONE
                }

                val vLat = activity.viewModel.repository.preferences.getBoolean("lat", true)
                if (vLat) {
                    activity.latView?.visibility = View.VISIBLE
                    // Example: latitude 12.5 shows "Lat: 12.5". A null location shows just "Lat:
                    // ".
                    activity.latView?.text = "Lat: " + (activity.location?.lat?.toString() ?: "")
                } else {
                    activity.latView?.visibility = View.GONE
                }

                val vLon = activity.viewModel.repository.preferences.getBoolean("lon", true)
                if (vLon) {
                    activity.lonView?.visibility = View.VISIBLE
                    activity.lonView?.text = "Lon: " + (activity.location?.lon?.toString() ?: "")
                } else {
                    activity.lonView?.visibility = View.GONE
                }

                // Altitude defaults to hidden, unlike the other parts. A null location is not 0.0
                // here, so it skips the lookup and formats 0.0 with "altitude_type_value" (default
                // 0).
                val vAltitude = activity.viewModel.repository.preferences.getBoolean("altitude", false)
                if (vAltitude) {
                    activity.altitudeView?.visibility = View.VISIBLE
                    // A stored altitude of exactly 0 means it has not been looked up yet
                    if (activity.location?.altitude == 0.0) fetchAltitude(
                        activity.location?.lat ?: 0.0,
                        activity.location?.lon ?: 0.0,
                        MainActivityCallback(activity, 11)
                    )
                    else activity.altitudeView?.text = AppUtils.formatAltitude(
                        activity,
                        activity.location?.altitude ?: 0.0,
                        activity.viewModel.repository.preferences.getInt("altitude_type_value", 0)
                    )
                } else {
                    activity.altitudeView?.visibility = View.GONE
                }
            }
        }
    }
}
