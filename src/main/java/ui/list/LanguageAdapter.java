/*
 * Shows a list of languages, each row with a name, a flag image and a background that marks the
 * selected language, and reports the tapped entry through onLanguageSelected. Callers fill the
 * public items list and send refresh notifications themselves, since nothing here adds to it.
 * onCreateViewHolder inflates and checks the row layout once per holder, and onBindViewHolder
 * refills that holder's views for whichever entry it shows.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel;

import java.util.ArrayList;

import views.ItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Function1 onLanguageSelected;
    public final ArrayList items;

    public LanguageAdapter(Function1 onLanguageSelected) {
        this.onLanguageSelected = onLanguageSelected;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Entries are cast to LanguageModel, so items must hold only LanguageModel instances or a
        // ClassCastException is thrown here.
        Object item = this.items.get(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        LanguageModel model = (LanguageModel) item;
        ItemBinding binding = holder.binding;
        // The background is set in both branches on every bind because holders are reused for
        // other rows and would otherwise keep the last row's look.
        if (model.isSelected()) {
            ((LinearLayout) binding.detail).setBackgroundResource(2131231088);
        } else {
            ((LinearLayout) binding.detail).setBackgroundResource(2131231089);
        }

        ((TextView) binding.card).setText(model.getName());
        AppCompatImageButton flagButton = (AppCompatImageButton) binding.image;
        int flagResource;
        // A null flag falls back to a fixed default drawable instead of leaving a recycled row's
        // image in place.
        if (model.getFlag() != null) {
            Integer flag = model.getFlag();
            Intrinsics.checkNotNull(flag);
            flagResource = flag;
        } else {
            flagResource = 2131231267;
        }

        flagButton.setImageResource(flagResource);
        // The callback receives the raw list element, so the receiver gets the LanguageModel
        // itself.
        holder.itemView.setOnClickListener(v -> onLanguageSelected.invoke(items.get(position)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558673, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required child that was not found.
        int missingId = 2131362258;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131362258);
        if (nameView != null) {
            missingId = 2131362519;
            AppCompatImageButton flagButton = (AppCompatImageButton) ViewBindings
                    .findChildViewById(view, 2131362519);
            if (flagButton != null) {
                missingId = 2131362746;
                LinearLayout itemLayout = (LinearLayout) ViewBindings
                        .findChildViewById(view, 2131362746);
                if (itemLayout != null) {
                    // The slots are filled as name text, flag button and background layout;
                    // onBindViewHolder reads them back as card, image and detail with matching
                    // casts, so changing this order breaks binding.
                    ItemBinding binding = new ItemBinding((ConstraintLayout) view, nameView, flagButton,
                            itemLayout, 5);
                    return new BindingViewHolder(binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
