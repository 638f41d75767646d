/*
 * Dismisses the popup held by a BannerAdsMob when the watched view leaves its window,
 * unregistering itself first so it fires once.
 */
package com.google.sdk_bmik

import android.view.View

class PopupDismissListener(
    val popupHolder: BannerAdsMob,
    val view: View,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        this.view.removeOnAttachStateChangeListener(this)
        runCatching {
            popupHolder.popupWindow?.dismiss()
        }
    }
}
