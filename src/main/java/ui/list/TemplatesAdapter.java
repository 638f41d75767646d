/*
 * Lists TemplatesModel entries as simple_layout rows. Because items is final, callers change the
 * contents of that one list rather than replacing it, and getItemCount follows its size.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleLayoutBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesModel;

import java.util.ArrayList;

public final class TemplatesAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateHolder, "holder");
        // The row's absolute adapter position, not the position argument, selects the model.
        Object obj = this.items.get(templateHolder.getAbsoluteAdapterPosition());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        TemplatesModel model = (TemplatesModel) obj;
        // Each bind installs a fresh TabSelectListener built with 0; it is not given the model or
        // the position.
        templateHolder.itemView.setOnClickListener(new TabSelectListener(0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_layout, parent, false);
        // A null inflation result stops creation with a NullPointerException naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        SimpleLayoutBinding binding = new SimpleLayoutBinding((ConstraintLayout) view, 4);
        return new TemplateViewHolder(binding);
    }
}
