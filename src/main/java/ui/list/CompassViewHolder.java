/*
 * Keeps the inflated row binding together with the owning CompassAdapter, which the bind step
 * reads for the current selectedId and hands to the card's click listener.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import views.ItemBinding;

public final class CompassViewHolder extends RecyclerView.ViewHolder {
    public final CompassAdapter adapter;
    public final ItemBinding binding;

    public static final int DEFAULT_POSITION = 0;

    public CompassViewHolder(CompassAdapter adapter, ItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
