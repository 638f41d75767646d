/*
 * Implements the PagerAttacher hooks for the classic ViewPager. It returns the pager's
 * PagerAdapter, wraps the pager in a ViewPagerAttachment, and registers a ChangeObserver as a data
 * set observer so adapter changes run the given callback. Every hook casts the untyped attachable
 * to ViewPager before checking it for null.
 */
package app.pager;

import dots.internal.DotsAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.attacher.PagerAttacher;
import app.observers.ChangeObserver;
import app.runtime.ParameterChecks;
import app.ui.MultiLambda;

public final class ViewPagerBridge extends PagerAttacher {
    @Override // app.attacher.PagerAttacher
    public final Object getAdapter(Object attachable) {
        ParameterChecks.checkParameterNotNull((ViewPager) attachable, "attachable");
        return ((ViewPager) attachable).getAdapter();
    }

    @Override // app.attacher.PagerAttacher
    public final DotsAdapter createAttachment(Object attachable, Object adapter) {
        ParameterChecks.checkParameterNotNull((ViewPager) attachable, "attachable");
        return new ViewPagerAttachment((ViewPager) attachable);
    }

    @Override // app.attacher.PagerAttacher
    public final void registerDataObserver(Object attachable, Object adapter, MultiLambda callback) {
        // The observer is registered on the adapter argument, which must be a PagerAdapter. Each
        // call adds a further observer.
        ParameterChecks.checkParameterNotNull((ViewPager) attachable, "attachable");
        ((PagerAdapter) adapter).registerDataSetObserver(new ChangeObserver(callback, 1));
    }

    protected ViewPagerBridge() {
        super(0);
    }
}
