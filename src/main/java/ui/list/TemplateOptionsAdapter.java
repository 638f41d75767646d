/*
 * Shows template options as image rows with a selected marker. onCreateViewHolder inflates
 * list_item_option, checks that both its image views exist and wraps them in a
 * TemplateOptionViewHolder. onBindViewHolder shows or hides the marker from the model's selected
 * flag, loads the option image with Glide, and attaches a click listener built from this adapter,
 * the holder and the model. The options list starts empty.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LocationCallbackHandler;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import java.util.ArrayList;

public final class TemplateOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Not final, so callers may swap in a new list; getItemCount and binding both read whatever
     * list this field holds at the time.
     */
    public ArrayList options;
    public int selectedIndex;
    public final kotlin.jvm.functions.Function1 onSelect;

    public TemplateOptionsAdapter(LocationCallbackHandler function) {
        this.onSelect = function;
        this.options = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TemplateOptionViewHolder templateHolder = (TemplateOptionViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateHolder, "holder");
        // The holder's absolute adapter position is used instead of the position argument, so the
        // row is bound from its current place in the adapter.
        Object obj = this.options.get(templateHolder.getAbsoluteAdapterPosition());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        TemplatesOptionsModel templatesOptionsModel = (TemplatesOptionsModel) obj;
        Context context = templateHolder.itemView.getContext();
        com.fyber.a_2 binding = templateHolder.binding;
        // The marker is set in both branches, so a recycled row that was selected before does not
        // keep its marker.
        if (templatesOptionsModel.isSelected()) {
            AppCompatImageView selectedImage = (AppCompatImageView) binding.d_3;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedImage, "selectedImage");
            AppUtils.show(selectedImage);
        } else {
            AppCompatImageView selectedImage2 = (AppCompatImageView) binding.d_3;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedImage2, "selectedImage");
            AppUtils.hide(selectedImage2);
        }
        com.bumptech.glide.Glide.with(context).load(templatesOptionsModel.getOptionImage()).into((AppCompatImageView) binding.e_3);
        templateHolder.itemView.setOnClickListener(new com.applovin.impl.adview.activity.b.m_2(this, 2, templateHolder, templatesOptionsModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false);
        // viewId is updated before each lookup so that the thrown message names whichever image
        // view is missing.
        int viewId = R.id.selected_image;
        AppCompatImageView selectedImage = (AppCompatImageView) ViewBindings.findChildViewById(v, viewId);
        if (selectedImage != null) {
            viewId = R.id.option_image;
            AppCompatImageView optionImage = (AppCompatImageView) ViewBindings.findChildViewById(v, viewId);
            if (optionImage != null) {
                com.fyber.a_2 binding = new com.fyber.a_2((ConstraintLayout) v, 20, selectedImage, optionImage);
                return new TemplateOptionViewHolder(binding);
            }
        }
        String concat = "Missing required view with ID: ".concat(v.getResources().getResourceName(viewId));
        throw new NullPointerException(concat);
    }
}
