/*
 * Implements the PagerAttacher hooks for ViewPager2. It reads the pager's RecyclerView adapter,
 * builds a ViewPager2Attachment around the pager, and registers an AdapterChangeObserver so that
 * adapter changes run the given callback. Each hook casts the untyped attachable to ViewPager2
 * before the null check, so a wrong type fails as a ClassCastException.
 */
package app.pager;

import dots.internal.DotsAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.attacher.PagerAttacher;
import app.runtime.ParameterChecks;
import app.ui.MultiLambda;

public final class Pager2Bridge extends PagerAttacher {
    @Override // app.attacher.PagerAttacher
    public final Object getAdapter(Object attachable) {
        ParameterChecks.checkParameterNotNull((ViewPager2) attachable, "attachable");
        return ((ViewPager2) attachable).getAdapter();
    }

    @Override // app.attacher.PagerAttacher
    public final DotsAdapter createAttachment(Object attachable, Object adapter) {
        ParameterChecks.checkParameterNotNull((ViewPager2) attachable, "attachable");
        return new ViewPager2Attachment((ViewPager2) attachable);
    }

    @Override // app.attacher.PagerAttacher
    public final void registerDataObserver(Object attachable, Object adapter, MultiLambda callback) {
        // The observer goes on the adapter argument, not on the pager's current adapter, and that
        // argument must be a RecyclerView.Adapter. Each call adds another observer.
        ParameterChecks.checkParameterNotNull((ViewPager2) attachable, "attachable");
        ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new AdapterChangeObserver(callback));
    }

    protected Pager2Bridge() {
        super(0);
    }
}
