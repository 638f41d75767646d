package app.screens

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

// Kind 9 of the merged MultiLambda, moved out: starts the QR scanner once the camera is closed.
class ScannerStarter(@JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        val scanner = target as ScannerFragment
        AppUtils.log("startScanner:" + scanner.scanning)
        // scanning is set before prepare() runs, so a repeated call while the scanner is
        // on does nothing.
        if (!scanner.scanning) {
            scanner.scanning = true
            // An exception from configureScanner() or start() is logged and not passed on.
            try {
                scanner.configureScanner()
                val controller = scanner.scanController
                // A null controller skips start() without error.
                controller?.start()
            } catch (e: Exception) {
                AppUtils.log("start scanner exception:$e")
            }
        }
    }
}
