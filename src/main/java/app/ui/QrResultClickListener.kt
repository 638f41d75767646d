/*
 * Click listener for the QR result screen that acts on the scanned text data. kind chooses the
 * action: 0 opens the text as a URL, 1 shares it as plain text, and any other kind copies it to
 * the clipboard. Each branch first hides the keyboard through the clicked view, so v must not be
 * null.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen

class QrResultClickListener(
    private val self: QrResultScreen,
    private val data: String,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Takes its arguments in swapped order and always builds the open-URL listener (kind 0).
     */
    constructor(data: String, self: QrResultScreen) : this(self, data, 0)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                AppUtils.hideKeyboard(v!!)
                // isValidUrl only checks the form of the text. Text that fails shows a toast and
                // nothing is launched.
                if (URLUtil.isValidUrl(data)) {
                    self.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(data)
                            ), "Open Url"
                        )
                    )
                } else {
                    AppUtils.showToast(self, self.getString(R.string.invalidUrl))
                }
            }
            1 -> {
                AppUtils.hideKeyboard(v!!)
                self.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            this.type = "text/plain"
                            this.putExtra(Intent.EXTRA_TEXT, this@QrResultClickListener.data)
                        }, "Share text via"
                    )
                )
            }
            else -> {
                AppUtils.hideKeyboard(v!!)
                val txt = self.getString(R.string.changeLanguage)
                val clipboard: ClipboardManager =
                    self.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from a string resource; only data becomes the copied text.
                val clip = ClipData.newPlainText(txt, data)
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast(self, self.getString(R.string.value))
            }
        }

    }
}
