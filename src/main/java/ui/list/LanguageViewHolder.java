/*
 * Holds one row's a_2 binding and passes the view returned by its u() to RecyclerView as the item
 * view; MapTypeAdapter uses it for its rows.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.fyber.a_2;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final a_2 binding;

    public LanguageViewHolder(a_2 binding) {
        super(binding.u());
        this.binding = binding;
    }
}
