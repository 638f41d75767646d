/*
 * Holds the binding for one template option row so the bind step can reach its image views.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateOptionViewHolder extends RecyclerView.ViewHolder {
    public final com.fyber.a_2 binding;

    public TemplateOptionViewHolder(com.fyber.a_2 binding) {
        super(binding.u());
        this.binding = binding;
    }
}
