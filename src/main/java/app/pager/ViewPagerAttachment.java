/*
 * Exposes a classic ViewPager through the DotsAdapter interface. It reads and sets the current
 * page, reports the page count from the pager's PagerAdapter, and adds a scroll listener that
 * feeds a StateMutator. resetAnimator removes only a listener stored by an earlier attachAnimator
 * call.
 */
package app.pager;

import dots.internal.DotsAdapter;
import dots.internal.StateMutator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.runtime.ParameterChecks;

public final class ViewPagerAttachment implements DotsAdapter {
    public final ViewPager pager;
    /**
     * Holds the last listener added by attachAnimator and is null until then.
     */
    public ViewPagerScrollForwarder listener;

    public ViewPagerAttachment(ViewPager pager) {
        this.pager = pager;
    }

    @Override // dots.internal.DotsAdapter
    public final int getActiveIndex() {
        return this.pager.getCurrentItem();
    }

    @Override // dots.internal.DotsAdapter
    public final void setActiveIndex(int index) {
        // Passing true asks the pager to animate to the page instead of jumping.
        this.pager.setCurrentItem(index, true);
    }

    @Override // dots.internal.DotsAdapter
    public final void attachAnimator(StateMutator helper) {
        ParameterChecks.checkParameterNotNull(helper, "onPageChangeListenerHelper");
        ViewPagerScrollForwarder listener = new ViewPagerScrollForwarder(helper);
        // The field keeps this instance so that removeOnPageChangeListener later gets the same
        // object that was added.
        this.listener = listener;
        this.pager.addOnPageChangeListener(listener);
    }

    @Override // dots.internal.DotsAdapter
    public final void resetAnimator() {
        ViewPagerScrollForwarder listener = this.listener;
        if (listener != null) {
            this.pager.removeOnPageChangeListener(listener);
        }
    }

    @Override // dots.internal.DotsAdapter
    public final boolean needsAnimation() {
        ViewPager pager = this.pager;
        ParameterChecks.checkParameterNotNull(pager, "<this>");
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is taken as 0, so this is false. For example, an adapter with
        // 3 pages gives true.
        return (adapter != null ? adapter.getCount() : 0) > 0;
    }

    @Override // dots.internal.DotsAdapter
    public final int getCount() {
        PagerAdapter adapter = this.pager.getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override // dots.internal.DotsAdapter
    public final boolean isEmpty() {
        ViewPager pager = this.pager;
        if (pager != null) {
            PagerAdapter adapter = pager.getAdapter();
            // Returns false when no adapter is set, although getCount then returns 0. It is true
            // only for an adapter whose getCount is 0.
            return adapter != null && adapter.getCount() == 0;
        }
        return false;
    }
}
