/*
 * Forwards a click on one part of a location-address row to the owning LocationAddressAdapter's
 * callbacks, passing the row's model. The adapter creates three instances per bound row, one for
 * each clickable view, and the action code picks which callback runs.
 */
package ui.list;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    // 0: delete button, 1: arrow, other: whole row
    public final int action;
    public final LocationAddressAdapter owner;
    public final LocationAddressModel model;

    public ItemClickListener(LocationAddressAdapter owner, LocationAddressModel model, int action) {
        this.action = action;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(model, "$m");
                Function1 onDeleteClick = owner.onDeleteClick;
                // onDeleteClick is a public mutable field that may still be null, and then a
                // delete click does nothing; onItemClick is final, set in the adapter's
                // constructor, and is invoked without a check.
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(model);
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(model, "$m");
                owner.onItemClick.invoke(model);
            }
            default -> {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(model, "$m");
                owner.onItemClick.invoke(model);
            }
        }
    }
}
