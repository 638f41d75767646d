package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

/**
 * Keeps the row binding. The binding's root becomes the item view.
 */
public final class SocialOptionViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public SocialOptionViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
