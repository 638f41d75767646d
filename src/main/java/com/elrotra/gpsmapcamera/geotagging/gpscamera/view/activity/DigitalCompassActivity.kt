/*
 * Shows a live compass, magnetic or Qibla depending on the "qib_la_compass" extra, next to tabbed
 * pages driven by a ViewPager2 and a TabLayout. In onCreate the mode's sensor listener gets its
 * callback, and location is requested, only when both the magnetic sensor and the accelerometer
 * exist; the screen also observes the selected skin. onResume registers that listener with the
 * SensorManager and onStop unregisters it. rotateNeedle, the CompassSensorCallback method this
 * activity hands to the magnetic listener, animates from the last azimuth to the new one and
 * prints the heading. The camera methods attach the back camera to the camera page or release it.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import app.ui.DigitalCompassInflater
import android.app.AlertDialog
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.ui.CompassSettingsResult
import com.google.android.material.tabs.TabLayoutMediator
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback as LocationHelper
import app.binding.DigitalCompassBinding
import app.screens.CameraFragment
import app.screens.MapFragment
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import app.qibla.CompassSensorCallback
import app.qibla.MagneticSensorListener
import app.qibla.QiblaCompassListener
import app.ui.BasePermissionActivity
import app.ui.CompassUpdateHandler as CompassFlowCollector
import app.ui.CompassPageChangeCallback
import app.ui.CompassPagerAdapter
import app.ui.DigitalCompassHolder
import app.ui.DialogClickListener
import app.ui.DigitalCompassClickListener
import app.ui.EmptyAnimationListener as NeedleAnimationListener
import app.ui.ObserverCallbackWrapper
import app.location.tasks.CompassViewModel
import app.ui.ActivityViewModelLazy

class DigitalCompassActivity : BasePermissionActivity(), CompassSensorCallback {

    /**
     * Inflated on first use, which is setContentView in onCreate; every later view access shares
     * this one binding.
     */
    val binding by lazy {
        DigitalCompassInflater(this)() as DigitalCompassBinding
    }

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewModelLazy(2, this).invoke() as CompassViewModel
    }

    @JvmField var isQiblaCompass = false
    var magneticListener: MagneticSensorListener? = null
    var qiblaListener: QiblaCompassListener? = null
    /**
     * Angle in degrees the needle was last rotated to; each animation starts here, so consecutive
     * rotations join without a jump.
     */
    var currentAzimuth = 0f
    /**
     * onCameraPermissionResult binds a preview only when this and its binding are non-null.
     */
    @JvmField var cameraState: CameraFragment? = null
    @JvmField var mapFragment: MapFragment? = null
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CompassSettingsResult(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isQiblaCompass = intent?.getBooleanExtra("qib_la_compass", false) ?: false
        val headerBinding = binding.header
        (headerBinding.e_3 as TextView).text = getString(
            if (isQiblaCompass) R.string.qibla else R.string.compass
        )
        (headerBinding.d_3 as AppCompatImageView).setOnClickListener(DigitalCompassClickListener(this, 0))
        AdManager.showBanner(
            this,
            binding.bannerView,
            if (isQiblaCompass) "qiblacompassscr_bottom" else "digitalcompassscr_bottom",
            if (isQiblaCompass) "qiblacompassscr_bottom" else "digitalcompassscr_bottom"
        )
        val pagerAdapter = CompassPagerAdapter(this, this@DigitalCompassActivity)
        binding.viewPagerCompass.adapter = pagerAdapter
        // Tab titles are read by position from the adapter's titles list, so that list needs an
        // entry for every page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPagerCompass,
            { tab, position -> tab.text = pagerAdapter.titles[position] as String }
        ).attach()

        // Keeps one page on each side alive. The pager opens on index 1, which is set before the
        // page-change callback is registered.
        binding.viewPagerCompass.offscreenPageLimit = 1
        binding.viewPagerCompass.currentItem = 1
        binding.viewPagerCompass.registerOnPageChangeCallback(
            CompassPageChangeCallback(
                this@DigitalCompassActivity,
                binding
            )
        )
        // The listener is created in either case. If a sensor is missing it gets no callback, and
        // onResume skips registering it.
        if (!isQiblaCompass) {
            magneticListener = MagneticSensorListener(this)
            if (magneticListener!!.magneticSensor != null && magneticListener!!.accelerometer != null) {
                requestLocationPermission {}
                magneticListener?.callback = this
            } else {
                Snackbar.make(binding.root, getString(R.string.sensor_not_working), Snackbar.LENGTH_SHORT).show()
            }
        } else {
            qiblaListener = QiblaCompassListener(this)
            if (qiblaListener!!.accelerometer != null && qiblaListener!!.magneticSensor != null) {
                requestLocationPermission {}
                // Seeded with the location the view model holds now, which may be null; later
                // values arrive through the observer attached to viewModel.location.
                qiblaListener?.location = viewModel.location.value
                viewModel.location.observe(
                    this,
                    ObserverCallbackWrapper(
                        CompassFlowCollector(
                            this@DigitalCompassActivity,
                            1
                        ),
                        2
                    )
                )
                qiblaListener?.callback = DigitalCompassHolder(this)
            } else {
                Snackbar.make(binding.root, getString(R.string.sensor_not_working), Snackbar.LENGTH_SHORT).show()
            }
        }

        binding.clDigitalCompass.visibility = if (isQiblaCompass)  View.INVISIBLE else View.VISIBLE
        binding.clQibLaCompass.visibility = if (!isQiblaCompass) View.INVISIBLE else View.VISIBLE
        if (isQiblaCompass) {
            viewModel.repository.selectedQibCompass.observe(
                this,
                ObserverCallbackWrapper(
                    CompassFlowCollector(
                        this@DigitalCompassActivity,
                        2
                    ),
                    2
                )
            )
        } else {
            viewModel.repository.selectedCompass.observe(
                this,
                ObserverCallbackWrapper(
                    CompassFlowCollector(
                        this@DigitalCompassActivity,
                        3
                    ),
                    2
                )
            )
        }
        binding.btnCalibrate.setOnClickListener(DigitalCompassClickListener(this, 1))
    }

    /**
     * On grant, ProcessCameraProvider.getInstance returns a future. Its listener runs on the main
     * thread once the future completes, so get() there does not block.
     */
    override fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            cameraState?.let { fragment ->
                fragment.binding?.let { cameraBinding ->
                    val instance = ProcessCameraProvider.getInstance(cameraBinding.u().context)
                    instance.addListener(
                        { bindPreview(instance.get(), cameraBinding, fragment) },
                        ContextCompat.getMainExecutor(cameraBinding.u().context)
                    )
                }
            }
        } else {
            // The dialog can be closed only with its buttons; Cancel just dismisses it.
            AlertDialog.Builder(this).setTitle(getString(R.string.permission_denied))
                .setMessage(getString(R.string.camera_required_msg))
                .setPositiveButton(getString(R.string.ok), DialogClickListener(this, 0))
                .setNegativeButton(getString(R.string.cancel), null).setCancelable(false).show()
        }
    }

    override fun onLocationPermissionGranted() {
        // Placeholders are written only when no address is shown yet, so a known address is not
        // replaced on a repeat grant.
        if (binding.tvAddress.text.isEmpty()) {
            binding.tvAddress.text = getString(R.string.waiting)
            binding.tvTime.text = getString(R.string.waiting)
        }
        LocationHelper(this, true, CompassFlowCollector(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Both sensors register at SENSOR_DELAY_GAME.
        magneticListener?.let { listener ->
            val sensorManager = listener.sensorManager
            val magnet = listener.magneticSensor
            val accel = listener.accelerometer
            if (magnet != null && accel != null) {
                sensorManager.registerListener(listener, magnet, SensorManager.SENSOR_DELAY_GAME)
                sensorManager.registerListener(listener, accel, SensorManager.SENSOR_DELAY_GAME)
            }
        }

        qiblaListener?.apply {
            val magnet = magneticSensor
            val accel = accelerometer
            if (accel != null && magnet != null) {
                // The fourth argument is the maximum report latency in microseconds, so events are
                // batched for at most 2 µs.
                sensorManager?.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL, 2)
                sensorManager?.registerListener(this, magnet, SensorManager.SENSOR_DELAY_NORMAL, 2)
            }
        }
    }

    /**
     * Unregistration happens in onStop, against onResume's registration; a null qiblaListener
     * makes the second call a no-op.
     */
    override fun onStop() {
        super.onStop()
        magneticListener?.let {
            it.sensorManager.unregisterListener(it)
        }

        qiblaListener?.sensorManager?.unregisterListener(qiblaListener)
    }

    /**
     * Example: with currentAzimuth 10 and newDegree 100, the needle turns from 10° to 100° about
     * its centre over 500 ms and stays there. The label reads 100.0° E, because 100 / 45 + 0.5 =
     * 2.72 truncates to index 2.
     */
    override fun rotateNeedle(newDegree: Float) {
        val rotate = RotateAnimation(
            currentAzimuth, newDegree,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )


        rotate.setAnimationListener(NeedleAnimationListener())


        // Stored after the animation is built, so the next one starts from here, and before
        // formatting, so the label shows the new heading.
        currentAzimuth = newDegree

        rotate.duration = 500
        rotate.repeatCount = 0
        // Keeps the rotated pose after the animation ends; without it the needle would snap back
        // to its layout angle.
        rotate.fillAfter = true

        binding.tvDegree.text = String.format(
            Locale.ENGLISH,
            "%.1f° ${directions[((currentAzimuth / 45) + 0.5).toInt() % 8]}",
            currentAzimuth
        )

        // The Qibla needle and arrow share one animation object and so turn together.
        if (isQiblaCompass) {
            binding.ivNeedle.startAnimation(rotate)
            binding.ibQiblaArrow.startAnimation(rotate)
        } else {
            binding.ivMagneticNeedle.startAnimation(rotate)
        }
    }

    /**
     * Eight 45° sectors starting at N. Adding 0.5 centres each sector on its direction, so 350°
     * gives index 8, which % 8 wraps back to N.
     */
    private val directions =
        arrayOf(
            "N",
            "NE",
            "E",
            "SE",
            "S",
            "SW",
            "W",
            "NW",
            "N"
        )

    /**
     * Turns the first ':' into '°' and the other into an apostrophe, and appends a closing double quote. Any
     * exception returns the input unchanged.
     */
    fun escapeQuotes(value: String): String {
        // Example: 12:34:56.7 becomes 12°34'56.7 followed by a double quote.
        return try {
            "${
                value.replaceFirst(":", "°").replace(":", "'")
            }\""
        } catch (e: Exception) {
            value
        }

    }

    fun applyCompassIcons(activity: DigitalCompassActivity, compass: CompassModel) {
        val binding = activity.binding
        if (activity.isQiblaCompass) {
            binding.ivNeedle.setImageResource(compass.needleIconRes)
            binding.ibQiblaMainCompass.setImageResource(compass.compassBgIcon)
            // The arrow image changes only when the skin has a Qibla resource; otherwise the
            // previous arrow stays.
            compass.qibLaResId?.let { iconRes ->
                binding.ibQiblaArrow.setImageResource(iconRes)
            }
        } else {
            binding.ivMagneticNeedle.setImageResource(compass.needleIconRes)
            binding.ivMagneticCompass.setImageResource(compass.compassBgIcon)
        }
    }

    /** Binds the back camera's preview to the camera page's preview view while that page lives. */
    fun bindPreview(provider: ProcessCameraProvider, cameraBinding: com.fyber.a_2, fragment: CameraFragment) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider((cameraBinding.e_3 as PreviewView).surfaceProvider)
        // Unbinding first leaves this preview as the only use case on the provider. Binding to the
        // page's view lifecycle releases the camera when that view is destroyed.
        provider.unbindAll()
        provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
    }

    /** The camera page was selected: ask for the camera, which binds the preview once granted. */
    fun startCamera() = requestCameraPermission()

    /** Another page was selected: the camera is released. */
    fun stopCamera(unused: Any?) {
        val instance = ProcessCameraProvider.getInstance(this)
        // The provider future may not be complete yet, so unbindAll runs in its listener on the
        // main thread.
        instance.addListener({ instance.get().unbindAll() }, ContextCompat.getMainExecutor(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
