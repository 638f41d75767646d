/*
 * Holds the binding for a text-only home menu row, using its root as the item view; no adapter is
 * kept.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import widgets.RecyclerBinding;

public final class HomeMenuTextViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerBinding binding;

    public HomeMenuTextViewHolder(RecyclerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
