/*
 * Base activity that checks camera, fine-location and storage permissions and reports the results
 * through overridable hooks. Each request method calls its hook at once when the permission is
 * already held; otherwise it goes through AppUtils.requestPermissions and calls a hook from the
 * grant or denial callback. When checkPermissionsOnResume is set, the next onResume shows a bottom
 * sheet with one button per permission. The flag is cleared on every resume and whenever either
 * launcher returns.
 */
package app.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.BottomSheetPermissionNotGrantedBinding
import app.helper.ActivityHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocaleHelper
import app.helper.ActivityHelper as IndicatorUtils

abstract class BasePermissionActivity : AppCompatActivity() {

    /**
     * Both request flags are cleared when the sheet's done button is pressed or when
     * showPermissionDeniedView finds nothing missing.
     */
    var permissionRequested = false
    var settingsRequested = false
    @JvmField var checkPermissionsOnResume = false

    /**
     * Both launchers ignore the returned result; their only effect is to stop the next onResume
     * from showing the sheet.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            checkPermissionsOnResume = false

        }

    val locationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            checkPermissionsOnResume = false
        }

    /**
     * Default back action: reports RESULT_CANCELED to the caller, then finishes; subclasses may
     * override it.
     */
    open fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locale and window settings are applied right after super.onCreate, ahead of any subclass
        // code that follows its super call.
        LocaleHelper.onAttach(this)
        AppUtils.applyWindowSettings(this)
        // With no owner the callback is not tied to a lifecycle, so it stays active until removed
        // and back goes to cancelAndFinish.
        onBackPressedDispatcher.addCallback(
            owner = null,
            onBackPressed = { cancelAndFinish() }
        )
    }

    override fun onResume() {
        super.onResume()
        if (checkPermissionsOnResume) {
            showPermissionDeniedView()

        }

        // Cleared even when the sheet was not shown, so one set of the flag shows the sheet at
        // most once.
        checkPermissionsOnResume = false
    }

    fun requestCameraPermission() {

        // When already granted, the hook is called at once with true and no system prompt appears.
        if (!AppUtils.hasPermission(this, Manifest.permission.CAMERA)) {

            AppUtils.requestPermissions(
                activity = this,
                onAllPermissionsGranted = { onCameraPermissionResult(true) },
                onAnyPermissionDenied = { onCameraPermissionResult(false) },
                Manifest.permission.CAMERA
            )

        } else {
            onCameraPermissionResult(true)
        }
    }

    /**
     * A grant goes to onLocationPermissionGranted; the passed lambda runs only when the request is
     * denied.
     */
    fun requestLocationPermission(onLocationAccessGranted: () -> Any?) {

        if (!AppUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            AppUtils.requestPermissions(
                activity = this,
                onAllPermissionsGranted = { onLocationPermissionGranted() },
                onAnyPermissionDenied = { onLocationAccessGranted() },
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        } else {
            onLocationPermissionGranted()
        }
    }

    /**
     * Both hooks do nothing by default; subclasses override them to react.
     */
    open fun onCameraPermissionResult(granted: Boolean) {}

    open fun onLocationPermissionGranted() {}

    // Shows a sheet listing the permissions that are still missing; otherwise clears the request flags.
    fun showPermissionDeniedView() {
        // The sheet appears if camera or fine location is missing or location services are off;
        // missing storage alone does not trigger it.
        if (!AppUtils.hasPermission(this, Manifest.permission.CAMERA) || !AppUtils.hasPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) || !AppUtils.isLocationEnabled(this)
        ) {
            val binding =
                BottomSheetPermissionNotGrantedBinding.inflate(LayoutInflater.from(this))

            // Buttons for permissions already held are disabled and tinted, so only the missing
            // ones stay clickable.
            if (AppUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                binding.btnButtonAllowCamera.apply {
                    isEnabled = false
                    backgroundTintList = ContextCompat.getColorStateList(this@BasePermissionActivity, R.color.selected_tab_bg)
                }
            }
            if (AppUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                binding.btnDoneAllowLocation.apply {
                    isEnabled = false
                    backgroundTintList = ContextCompat.getColorStateList(this@BasePermissionActivity, R.color.selected_tab_bg)
                }
            }

            // Storage counts as held through READ_MEDIA_IMAGES on API 33 and later, and through
            // WRITE_EXTERNAL_STORAGE below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppUtils.hasPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                binding.btnDoneAllowStorage.apply {
                    isEnabled = false
                    backgroundTintList = ContextCompat.getColorStateList(this@BasePermissionActivity, R.color.selected_tab_bg)
                }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && AppUtils.hasPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.btnDoneAllowStorage.apply {
                    isEnabled = false
                    backgroundTintList = ContextCompat.getColorStateList(this@BasePermissionActivity, R.color.selected_tab_bg)
                }
            }

            binding.btnButtonAllowCamera.setOnClickListener {
                requestCameraPermission()
            }

            binding.btnDoneAllowStorage.setOnClickListener {
                // The completion lambda is empty, so the sheet's buttons are not refreshed after
                // this request.
                AppUtils.requestStoragePermission(this) {
                }
            }

            binding.btnDoneAllowLocation.setOnClickListener {
                requestLocationPermission {}
            }

            binding.btnDone.setOnClickListener {
                permissionRequested = false
                settingsRequested = false
            }


            val dialog = IndicatorUtils.showDialog(
                ActivityHelper.of(this), binding.root, true
            )

            // showExistingDialog is called only when showDialog returned a non-null dialog.
            dialog?.let {
                IndicatorUtils.showExistingDialog()
            }

        } else {
            permissionRequested = false
            settingsRequested = false
        }


    }
}
