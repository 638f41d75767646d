/*
 * Holds the review card's binding and the owning adapter, which the bind step passes to the card's
 * click listener.
 */
package ui.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeMenuCardViewHolder extends RecyclerView.ViewHolder {
    public final HomeMenuAdapter adapter;
    public final com.fyber.a_2 binding;

    public HomeMenuCardViewHolder(HomeMenuAdapter adapter, com.fyber.a_2 binding) {
        super((CardView) binding.c);
        this.adapter = adapter;
        this.binding = binding;
    }
}
