/*
 * Keeps the icon card's binding, whose root is the CardView used as the item view, plus the
 * adapter that the bind step gives to the card's click listener.
 */
package ui.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class HomeMenuIconViewHolder extends RecyclerView.ViewHolder {
    public final HomeMenuAdapter adapter;
    public final ItemBinding binding;

    public static final int DEFAULT_POSITION = 0;

    public HomeMenuIconViewHolder(HomeMenuAdapter adapter, ItemBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
