/*
 * Displays location addresses in a diff-driven list: callers submit lists,
 * LocationAddressDiffCallback decides which rows changed, and each bound row shows a title and an
 * address line. In edit mode each row shows a delete icon, otherwise an arrow; both icons and the
 * row itself get an ItemClickListener that routes taps back to this adapter's onDeleteClick or
 * onItemClick with the row's model. Each time a new list is committed, onListSizeChanged receives
 * the new item count.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

import java.util.List;

import app.binding.DivContainerBinding;
import app.ui.SearchLocationLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationAddressAdapter extends ListAdapter {

    /**
     * Both callbacks are public, may be assigned after construction, and are null-checked before
     * use.
     */
    public Function1 onDeleteClick;
    public Function1 onListSizeChanged;
    /**
     * Final, so switching between delete and arrow icons takes a new adapter.
     */
    public final boolean editMode;
    public final Function1 onItemClick;

    public LocationAddressAdapter(boolean editMode, SearchLocationLambda onItemClick) {
        // ListAdapter uses this shared callback to compute differences off the main thread when a
        // list is submitted.
        super(LocationAddressDiffCallback.INSTANCE);
        this.editMode = editMode;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LocationAddressViewHolder holder = (LocationAddressViewHolder) viewHolder;
        // getCurrentList is the list last committed by submitList, so position indexes that
        // snapshot.
        Object item = this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        LocationAddressModel model = (LocationAddressModel) item;
        String name = model.getName();
        String address;
        // With a name, the name is the title and the address line is shown (0 is View.VISIBLE);
        // without one, the address becomes the title and the address line is hidden (8 is
        // View.GONE) so the same text is not shown twice. If both are null, the address line keeps
        // whatever visibility its recycled view last had.
        if (name != null) {
            ((TextView) holder.binding.tvName).setText(name);
            ((TextView) holder.binding.tvAddress).setVisibility(0);
        } else {
            address = model.getAddress();
            ((TextView) holder.binding.tvName).setText(address);
            if (address != null) {
                ((TextView) holder.binding.tvAddress).setVisibility(8);
            }
        }

        // The address line always takes the row's address, including when it was just hidden
        // above.
        address = model.getAddress();
        ((TextView) holder.binding.tvAddress).setText(address);

        ImageView deleteButton = (ImageView) holder.binding.ivDeleteRecent;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "ivDeleteRecent");
        // holder.adapter is the adapter that created the holder in onCreateViewHolder, that is
        // this instance.
        LocationAddressAdapter adapterReference = holder.adapter;
        // Exactly one icon is visible: edit mode shows delete and hides the arrow, normal mode the
        // reverse.
        deleteButton.setVisibility(adapterReference.editMode ? 0 : 8);
        ImageView arrowButton = (ImageView) holder.binding.ivArrow;
        Intrinsics.checkNotNullExpressionValue(arrowButton, "ivArrow");
        // After this, new listeners are created on every bind so each holds the model now shown;
        // codes 0, 1 and 2 select delete, arrow and whole-row handling in ItemClickListener.
        arrowButton.setVisibility(!adapterReference.editMode ? 0 : 8);
        ((ImageView) holder.binding.ivDeleteRecent).setOnClickListener(new ItemClickListener(adapterReference,
                model, 0));
        ((ImageView) holder.binding.ivArrow).setOnClickListener(new ItemClickListener(adapterReference,
                model, 1));
        ((ConstraintLayout) holder.binding.rootView).setOnClickListener(new ItemClickListener(adapterReference,
                model, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558714, parent, false);
        // missingId is advanced before each lookup so the exception at the end names the first of
        // the eight required children that is missing; for example, if the guideline lookup
        // returns null, missingId already holds the guideline's id.
        int missingId = 2131362100;
        View childView = ViewBindings.findChildViewById(view, 2131362100);
        if (childView != null) {
            missingId = 2131362414;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362414);
            if (guideline != null) {
                missingId = 2131362768;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362768);
                if (firstImage != null) {
                    missingId = 2131362778;
                    ImageView secondImage = (ImageView) ViewBindings
                            .findChildViewById(view, 2131362778);
                    if (secondImage != null) {
                        missingId = 2131362785;
                        ImageView thirdImage = (ImageView) ViewBindings
                                .findChildViewById(view, 2131362785);
                        if (thirdImage != null) {
                            missingId = 2131363568;
                            TextView firstText = (TextView) ViewBindings
                                    .findChildViewById(view, 2131363568);
                            if (firstText != null) {
                                missingId = 2131363581;
                                TextView secondText = (TextView) ViewBindings
                                        .findChildViewById(view, 2131363581);
                                if (secondText != null) {
                                    missingId = 2131363587;
                                    TextView thirdText = (TextView) ViewBindings
                                            .findChildViewById(view, 2131363587);
                                    if (thirdText != null) {
                                        // onBindViewHolder reads children back through named
                                        // fields such as tvName, tvAddress, ivDeleteRecent and
                                        // ivArrow, so which view lands in which field depends on
                                        // this argument order.
                                        DivContainerBinding binding = new DivContainerBinding(
                                                (ConstraintLayout) view, childView, guideline,
                                                firstImage, secondImage, thirdImage, firstText, secondText,
                                                thirdText);
                                        return new LocationAddressViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ListAdapter calls this once a submitted list is committed; onListSizeChanged then gets the
     * new size, for example 0 after the last address is removed.
     */
    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        super.onCurrentListChanged(previousList, currentList);
        Function1 onListSizeChanged = this.onListSizeChanged;
        if (onListSizeChanged != null) {
            onListSizeChanged.invoke(currentList.size());
        }
    }
}
