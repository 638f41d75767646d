/*
 * Routes menu selections to the screen behind the callback stored in b.f, switching that screen
 * between its templates view and its customization view.
 */
package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import callbacks.MenuItemCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import kotlin.jvm.internal.m_2

class l_2(val b: p_2) : MenuBuilder.Callback {
    override fun onMenuModeChange(menu: MenuBuilder) {

    }

    /**
     * Returns false in every case, so the selection is reported as not handled. When b.f is null,
     * nothing happens.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val f = b.f
        if (f != null) {
            // An unchecked cast: if b.f holds anything other than a MenuItemCallback, this throws
            // ClassCastException.
            val callback = f as MenuItemCallback
            // The callback kind tells which screen owns the menu
            when (callback.kind) {
                // Kind 26 casts the target to DefaultTemplateScreen. Every other kind casts it to
                // EditPhotoScreen, so a mismatched target throws. Item ids other than the two menu
                // ids are ignored.
                26 -> {
                    val screen = callback.target as DefaultTemplateScreen
                    if (menuItem.itemId == R.id.menu_templates) {
                        screen.showTemplatesView()
                    } else if (menuItem.itemId == R.id.menu_customize) {
                        screen.showCustomizationView()
                    }
                }
                else -> {
                    val screen = callback.target as EditPhotoScreen
                    // Only the edit-photo path calls m_2.y0(true), and it does so before any view
                    // switch.
                    m_2.y0(true)
                    if (menuItem.itemId == R.id.menu_templates) {
                        screen.showTemplatesView()
                    } else if (menuItem.itemId == R.id.menu_customize) {
                        screen.showCustomizationView()
                    }
                }
            }
        }
        return false
    }
}
