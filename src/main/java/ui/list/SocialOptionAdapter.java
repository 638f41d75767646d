/*
 * Shows social options as rows with a name and an image loaded through Glide, and attaches a click
 * handler built with this adapter and the row's model. Callers fill or replace socialOptionList
 * and notify the adapter themselves.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel;

import java.util.ArrayList;

import app.ui.ShareTargetCallback;
import views.ItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SocialOptionAdapter extends RecyclerView.Adapter {

    public final Function1 onSocialOptionClick;
    /**
     * Public and non-final, so callers may swap the whole list; getItemCount and binding always
     * read the current reference.
     */
    public ArrayList socialOptionList;

    public SocialOptionAdapter(ShareTargetCallback onSocialOptionClick) {
        this.onSocialOptionClick = onSocialOptionClick;
        this.socialOptionList = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.socialOptionList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SocialOptionViewHolder holder = (SocialOptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.socialOptionList.get(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        SocialOptionsModel model = (SocialOptionsModel) item;
        Context context = holder.itemView.getContext();
        ((TextView) holder.binding.image).setText(model.getOptionName());
        // Glide loads getOptionImage asynchronously into the image view, so the picture can appear
        // after the row is already on screen.
        com.bumptech.glide.Glide.with(context).load(model.getOptionImage())
                .into((AppCompatImageView) holder.binding.card);
        // A fresh handler holding this adapter and the model is set on each bind, with 6 as its
        // int argument.
        holder.itemView.setOnClickListener(new cn.jzvd.l_2(6,
                this, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558888, parent, false);
        // missingId follows the lookups so the exception names the first of the three required
        // children that is not found.
        int missingId = 2131363204;
        AppCompatImageView optionImage = (AppCompatImageView) ViewBindings
                .findChildViewById(view, 2131363204);
        if (optionImage != null) {
            missingId = 2131363205;
            TextView optionName = (TextView) ViewBindings.findChildViewById(view, 2131363205);
            if (optionName != null) {
                missingId = 2131363531;
                ConstraintLayout optionLayout = (ConstraintLayout) ViewBindings
                        .findChildViewById(view, 2131363531);
                if (optionLayout != null) {
                    ItemBinding binding = new ItemBinding(
                            (ConstraintLayout) view, optionImage, optionName, optionLayout, 8);
                    return new SocialOptionViewHolder(binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }
}
