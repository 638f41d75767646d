/*
 * Wraps a SimpleLayoutBinding, using its rootView as the item view; the binding itself is not
 * kept.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleLayoutBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public TemplateViewHolder(SimpleLayoutBinding binding) {
        super(binding.rootView);
    }
}
