/*
 * Tells DiffUtil how to compare two LocationAddressModel lists: rows are the same item when id and
 * coordinates match, and unchanged when the models are equal. ListAdapter uses the single shared
 * INSTANCE.
 */
package ui.list;

import androidx.recyclerview.widget.DiffUtil;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAddressDiffCallback extends DiffUtil.ItemCallback {

    public static final LocationAddressDiffCallback INSTANCE = new LocationAddressDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        LocationAddressModel oldItem = (LocationAddressModel) oldObject;
        LocationAddressModel newItem = (LocationAddressModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is a null-safe equals, so content sameness rests on LocationAddressModel's
        // equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        LocationAddressModel oldItem = (LocationAddressModel) oldObject;
        LocationAddressModel newItem = (LocationAddressModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: two entries with equal ids but different getLatLong values count as different
        // items, so DiffUtil reports a removal plus an insertion rather than a change.
        if (oldItem.getId() != newItem.getId()) {
            return false;
        } else {
            return Intrinsics.areEqual(oldItem.getLatLong(), newItem.getLatLong());
        }
    }
}
