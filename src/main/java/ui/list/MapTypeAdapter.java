/*
 * Lists map types by name, drawing the selected one with a different background, and attaches a
 * click handler built with the adapter, holder and model to each row. Callers fill the public
 * items list and send refresh notifications themselves; rows reuse LanguageViewHolder with an a_2
 * binding.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fyber.a_2;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MapTypeModel;

import java.util.ArrayList;

import app.screens.MapTypeListInitializer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeAdapter extends RecyclerView.Adapter {

    /**
     * Public and non-final, so callers may replace the whole list; getItemCount and binding always
     * read the current reference.
     */
    public ArrayList items;
    public final Function1 onMapTypeClick;
    public int selectedIndex;

    public MapTypeAdapter(MapTypeListInitializer onMapTypeClick) {
        this.onMapTypeClick = onMapTypeClick;
        this.items = new ArrayList();
        this.selectedIndex = 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Entries are looked up by absolute adapter position and must be MapTypeModel instances,
        // or the cast throws.
        Object item = this.items.get(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MapTypeModel model = (MapTypeModel) item;
        Context context = holder.itemView.getContext();
        ((TextView) holder.binding.e_3).setText(model.getMapName());
        // Both branches set the background explicitly so a recycled holder never keeps the
        // previous row's selected look.
        if (model.isSelected()) {
            ((ConstraintLayout) holder.binding.d_3).setBackground(ContextCompat.getDrawable(context, 2131232014));
        } else {
            ((ConstraintLayout) holder.binding.d_3).setBackground(ContextCompat.getDrawable(context, 2131232015));
        }

        // A new handler is attached on every bind, receiving this adapter, the holder and the
        // current model, with 1 as its int argument.
        holder.itemView.setOnClickListener(new com.applovin.impl.adview.activity.b.m_2(this, 1,
                holder, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558723, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Only one child lookup is needed; the root itself is the ConstraintLayout and is passed
        // twice to a_2 together with the name TextView.
        int missingId = 2131363606;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131363606);
        if (nameView == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            a_2 binding = new a_2(layout, 18, layout, nameView);
            return new LanguageViewHolder(binding);
        }
    }
}
