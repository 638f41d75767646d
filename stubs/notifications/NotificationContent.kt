/* Stand-in for the text content of an io.karn.notify notification (library not served): title, body, large icon. */
package notifications

import android.graphics.Bitmap

class NotificationContent {
    @JvmField
    var title: CharSequence? = null
    @JvmField
    var body: CharSequence? = null
    @JvmField
    var largeIcon: Bitmap? = null
}
