/*
 * Builds one centred tab per adapter page inside a horizontal scroll view and keeps the highlight
 * in step with the pager. The pager's page-change events arrive here. onPageSelected restyles the
 * tabs, and all three events are passed on to the screen's listener. A tap on a tab only sets the
 * pager's current item and relies on that event for the restyle.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other.smartTablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A strip of tab titles for a ViewPager: one text per page title, a tap selects the page, and the
 * selected title is drawn bright. Page changes are handed on to the listener set by the screen.
 */
class SmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {
    private val strip = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        // Stretches the strip to the view's width when the tabs are narrower, so the centred
        // gravity takes effect.
        isFillViewport = true
        strip.gravity = Gravity.CENTER
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    fun setViewPager(pager: ViewPager?) {
        strip.removeAllViews()
        viewPager = pager
        // A null pager or adapter leaves the strip empty and registers no listener.
        val adapter = pager?.adapter ?: return
        pager.addOnPageChangeListener(this)
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            // 12 dp in pixels, truncated. At density 2.0 this gives 24 px on the sides and 12 px
            // on the top and bottom.
            val pad = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(pad, pad / 2, pad, pad / 2)
            tab.setOnClickListener { pager.currentItem = i }
            strip.addView(tab)
        }
        // No page-selected event fires for the starting page, so it is highlighted here.
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        // A position outside 0 to childCount-1 leaves every tab white.
        for (i in 0 until strip.childCount) {
            (strip.getChildAt(i) as TextView).setTextColor(if (i == position) Color.YELLOW else Color.WHITE)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        select(position)
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }
}
