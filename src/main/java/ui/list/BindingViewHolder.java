/*
 * Holds an ItemBinding for a list row, with the binding's root view serving as the row's item
 * view.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
