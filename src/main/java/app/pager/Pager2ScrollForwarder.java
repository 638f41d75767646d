/*
 * ViewPager2 page callback that forwards only scroll progress to a StateMutator. Selection and
 * scroll-state events keep the superclass behaviour.
 */
package app.pager;

import dots.internal.StateMutator;

import androidx.viewpager2.widget.ViewPager2;

public final class Pager2ScrollForwarder extends ViewPager2.OnPageChangeCallback {
    public final StateMutator listener;

    public Pager2ScrollForwarder(StateMutator helper) {
        this.listener = helper;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        super.onPageScrolled(position, positionOffset, positionOffsetPx);
        // The arguments are reordered and the pixel offset is dropped. For example, a scroll at
        // page 2 with offset 0.4 becomes onPageScrolled(0.4f, 2).
        this.listener.onPageScrolled(positionOffset, position);
    }
}
