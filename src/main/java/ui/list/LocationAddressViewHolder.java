/*
 * Keeps the row's DivContainerBinding and the adapter that created it, so binding can read
 * editMode and the callbacks through the holder; the binding's root ConstraintLayout is the item
 * view.
 */
package ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DivContainerBinding;

public final class LocationAddressViewHolder extends RecyclerView.ViewHolder {

    public final LocationAddressAdapter adapter;
    public final DivContainerBinding binding;

    public LocationAddressViewHolder(LocationAddressAdapter adapter, DivContainerBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
