/*
 * Holds a SurveyFeatureAdapter row's RecyclerBinding and the adapter that created it, so binding
 * can reach the adapter's callbacks through the holder; the root TextView is the item view.
 */
package ui.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import widgets.RecyclerBinding;

public final class SurveyFeatureViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE;
    public final SurveyFeatureAdapter adapter;
    public final RecyclerBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public SurveyFeatureViewHolder(SurveyFeatureAdapter adapter, RecyclerBinding binding) {
        super((TextView) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
