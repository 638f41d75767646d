/*
 * Exposes a ViewPager2 through the DotsAdapter interface. It reads and sets the current page,
 * reports item counts from the pager's RecyclerView adapter, and hooks a StateMutator into page
 * scrolling. attachAnimator has to run before resetAnimator can detach anything, because the
 * stored callback is what gets unregistered.
 */
package app.pager;

import dots.internal.DotsAdapter;
import dots.internal.StateMutator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.runtime.ParameterChecks;

public final class ViewPager2Attachment implements DotsAdapter {
    public final ViewPager2 pager;
    /**
     * Holds the last callback registered by attachAnimator and is null until then.
     */
    public Pager2ScrollForwarder callback;

    public ViewPager2Attachment(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override // dots.internal.DotsAdapter
    public final int getActiveIndex() {
        return this.pager.getCurrentItem();
    }

    @Override // dots.internal.DotsAdapter
    public final void setActiveIndex(int index) {
        // Passing true asks the pager for a smooth scroll to the page instead of a jump.
        this.pager.setCurrentItem(index, true);
    }

    @Override // dots.internal.DotsAdapter
    public final void attachAnimator(StateMutator helper) {
        ParameterChecks.checkParameterNotNull(helper, "onPageChangeListenerHelper");
        Pager2ScrollForwarder callback = new Pager2ScrollForwarder(helper);
        // The field keeps this exact instance because unregistering needs the same object that was
        // registered.
        this.callback = callback;
        this.pager.registerOnPageChangeCallback(callback);
    }

    @Override // dots.internal.DotsAdapter
    public final void resetAnimator() {
        Pager2ScrollForwarder callback = this.callback;
        if (callback != null) {
            this.pager.unregisterOnPageChangeCallback(callback);
        }
    }

    @Override // dots.internal.DotsAdapter
    public final boolean needsAnimation() {
        ViewPager2 pager = this.pager;
        ParameterChecks.checkParameterNotNull(pager, "<this>");
        RecyclerView.Adapter adapter = pager.getAdapter();
        // A missing adapter counts as zero items, so this is true only when an adapter reports at
        // least one item.
        return (adapter != null ? adapter.getItemCount() : 0) > 0;
    }

    @Override // dots.internal.DotsAdapter
    public final int getCount() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override // dots.internal.DotsAdapter
    public final boolean isEmpty() {
        ViewPager2 pager = this.pager;
        if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            // With no adapter this returns false, even though getCount returns 0. Only an adapter
            // that reports zero items counts as empty.
            return adapter != null && adapter.getItemCount() == 0;
        }
        return false;
    }
}
