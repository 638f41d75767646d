/*
 * Renders survey feature labels as clickable text views and styles each by two caller-supplied
 * checks: isMatching, given the label text, and isCurrentSelection, which takes no arguments. A
 * tapped label is passed with the adapter and model to a click handler. The adapter keeps the list
 * it was given rather than a copy, so changes the caller makes to that list appear after a refresh
 * notification.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SurveyFeatureModel;

import java.util.ArrayList;
import java.util.List;

import app.survey.FeatureFilterCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import widgets.RecyclerBinding;

public final class SurveyFeatureAdapter extends RecyclerView.Adapter {

    public final List<SurveyFeatureModel> items;
    /**
     * Called with the label text and must return a Boolean; the result is cast, so any other
     * return type throws.
     */
    public final Function1 isMatching;
    public final Function0 isCurrentSelection;
    public final Function1 onFeatureClick;

    public SurveyFeatureAdapter(ArrayList<SurveyFeatureModel> data, FeatureFilterCallback isMatching,
                                Function0 isCurrentSelection, FeatureFilterCallback onFeatureClick) {
        this.items = data;
        this.isMatching = isMatching;
        this.isCurrentSelection = isCurrentSelection;
        this.onFeatureClick = onFeatureClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SurveyFeatureViewHolder holder = (SurveyFeatureViewHolder) viewHolder;
        SurveyFeatureModel model = (SurveyFeatureModel) this.items.get(position);
        Intrinsics.checkNotNullParameter(model, "m");
        RecyclerBinding binding = holder.binding;
        Context context = ((TextView) binding.rootView).getContext();
        TextView textView = (TextView) binding.label;
        SurveyFeatureAdapter adapter = holder.adapter;
        // matching features are highlighted; the rest are styled by the selection state
        if ((Boolean) adapter.isMatching.invoke(model.getText())) {
            textView.setBackground(ContextCompat.getDrawable(context, 2131231405));
            textView.setTextColor(context.getColor(2131099992));
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), 2131296267));
        } else {
            // Non-matching labels share one background and font; only the text color depends on
            // isCurrentSelection, which is re-evaluated on every bind.
            if (!(Boolean) adapter.isCurrentSelection.invoke()) {
                textView.setBackground(
                        ContextCompat.getDrawable(context, 2131231404));
                textView.setTextColor(context.getColor(2131099805));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), 2131296269));
            } else {
                textView.setBackground(
                        ContextCompat.getDrawable(context, 2131231404));
                textView.setTextColor(context.getColor(2131100880));
                textView.setTypeface(
                        ResourcesCompat.getFont(textView.getContext(), 2131296269));
            }

        }

        ((TextView) binding.label).setText(model.getText());

        ((TextView) binding.label).setOnClickListener(new cn.jzvd.l_2(7, adapter, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558715, parent, false);
        // The inflated root must itself be a TextView, or the cast throws; it serves as both the
        // binding root and its label.
        if (view != null) {
            TextView textView = (TextView) view;
            RecyclerBinding binding = new RecyclerBinding(textView, textView, 22);
            return new SurveyFeatureViewHolder(this, binding);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
