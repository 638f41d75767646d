/*
 * Shows a list of CompassModel entries as cards and marks the one whose id equals selectedId with
 * a visible tick and a purple border, while all others get a grey border and a hidden tick.
 * onCreateViewHolder inflates item_, checks that both image views exist, and wraps them in an
 * ItemBinding inside a CompassViewHolder that keeps a reference back to this adapter.
 * onBindViewHolder reads selectedId through that reference, so a changed selectedId shows only on
 * rows bound afterwards. Each card's click listener is given the adapter and the row's model.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.CompassSelectCallback;

import com.google.android.material.card.MaterialCardView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel;

import java.util.List;

import views.ItemBinding;

public final class CompassAdapter extends RecyclerView.Adapter {
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Id of the highlighted compass, compared against CompassModel.getId() on each bind; an id
     * that matches no model leaves every row unmarked.
     */
    public int selectedId;

    public CompassAdapter(List list, int i, CompassSelectCallback compassSelectCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.selectedId = i;
        this.onSelect = compassSelectCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position; for example, a holder made for position 2 is never rebound to position 0.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        CompassViewHolder compassHolder = (CompassViewHolder) holder;
        Object obj = this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((CompassModel) obj, "m");
        ItemBinding itemBinding = compassHolder.binding;
        ((ImageView) itemBinding.image).setImageResource(((CompassModel) obj).getImage());
        ImageView imageView = (ImageView) itemBinding.detail;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivTick");
        // 0 is View.VISIBLE and 8 is View.GONE, so on unselected rows the tick takes up no space.
        imageView.setVisibility(((CompassModel) obj).getId() == compassHolder.adapter.selectedId ? 0 : 8);
        ((MaterialCardView) itemBinding.card).setStrokeColor(((CompassModel) obj).getId() == compassHolder.adapter.selectedId ? ((MaterialCardView) itemBinding.root).getContext().getColor(R.color.purple_button) : ((MaterialCardView) itemBinding.root).getContext().getColor(R.color.grey_border));
        ((MaterialCardView) itemBinding.card).setOnClickListener(new cn.jzvd.l_2(5, compassHolder.adapter, (CompassModel) obj));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_, parent, false);
        MaterialCardView rootView = (MaterialCardView) v;
        // viewId is reassigned before each lookup so that, when a lookup fails, the exception
        // below names the view that was missing.
        int viewId = R.id.ivCompass;
        ImageView ivCompass = (ImageView) ViewBindings.findChildViewById(v, viewId);
        if (ivCompass != null) {
            viewId = R.id.ivTick;
            ImageView ivTick = (ImageView) ViewBindings.findChildViewById(v, viewId);
            if (ivTick != null) {
                ItemBinding binding = new ItemBinding(rootView, rootView, ivCompass, ivTick, 6);
                return new CompassViewHolder(this, binding);
            }
        }
        String str = "Missing required view with ID: ";
        String concat = str.concat(v.getResources().getResourceName(viewId));
        throw new NullPointerException(concat);
    }
}
