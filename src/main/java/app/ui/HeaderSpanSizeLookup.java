/*
 * Tells a GridLayoutManager how many spans each adapter position takes: positions whose view type
 * is 1 span two, every other position spans one.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import ui.list.HomeMenuAdapter;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeMenuAdapter adapter;

    public HeaderSpanSizeLookup(HomeMenuAdapter homeMenuAdapter) {
        this.adapter = homeMenuAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        return this.adapter.getItemViewType(i) == 1 ? 2 : 1;
    }
}
