/*
 * Adapts a no-argument callback to RecyclerView's adapter observer, so that every change the
 * adapter reports triggers the same callback. This covers a full refresh and any item range being
 * changed, inserted, moved or removed. Positions, counts and payloads reach only the superclass,
 * never the callback, so the callback must re-read whatever state it needs.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiLambda;

import kotlin.jvm.functions.Function0;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final Function0 callback;

    public AdapterChangeObserver(MultiLambda callback) {
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        // Each override calls the superclass first and then the callback, so the callback runs
        // once per notification. For example, notifying an insert of 5 items invokes it once, not
        // five times.
        super.onChanged();
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.callback.invoke();
    }
}
