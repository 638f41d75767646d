/*
 * Page listener for the classic ViewPager that passes scroll progress on to a StateMutator. Page
 * selection and scroll-state changes are ignored.
 */
package app.pager;

import dots.internal.StateMutator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerScrollForwarder implements ViewPager.OnPageChangeListener {
    public final StateMutator listener;

    public ViewPagerScrollForwarder(StateMutator attachment) {
        this.listener = attachment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        // The offset goes first, the position second, and positionOffsetPx is dropped. For
        // example, page 1 at offset 0.75 calls onPageScrolled(0.75f, 1).
        this.listener.onPageScrolled(positionOffset, position);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
    }
}
