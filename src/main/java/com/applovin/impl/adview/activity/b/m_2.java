/*
 * Marks one row of a map type or template list as the selected one when it is tapped, then tells
 * the list's owner. Any kind other than 1 is handled as a template row.
 */
package com.applovin.impl.adview.activity.b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MapTypeModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel;

import ui.list.MapTypeAdapter;
import ui.list.TemplateOptionsAdapter;

/**
 * Row click of the stamp editor's lists; kind 1 a map type (MapTypeAdapter), kind 2 a template
 * (TemplateOptionsAdapter). The clicked row becomes the only selected one and the adapter's
 * callback gets its model.
 */
public final class m_2 implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object model;

    public m_2(Object adapter, int kind, RecyclerView.ViewHolder holder, Object model) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Read when the click happens, not when the row was bound; if the holder is no longer
        // bound, RecyclerView returns NO_POSITION, which is -1.
        int position = holder.getAbsoluteAdapterPosition();
        if (kind == 1) {
            MapTypeAdapter mapTypes = (MapTypeAdapter) adapter;
            // Rows are compared by identity, so only the model object this row was bound with is
            // marked. Every other item is cleared, including the one that was selected before.
            for (Object item : mapTypes.items) {
                ((MapTypeModel) item).setSelected(item == model);
            }
            mapTypes.selectedIndex = position;
            // Redraws every row so the previously selected row loses its mark. The owner's
            // callback runs only after the flags, the index and the redraw are updated.
            mapTypes.notifyDataSetChanged();
            mapTypes.onMapTypeClick.invoke(model);
        } else {
            TemplateOptionsAdapter templates = (TemplateOptionsAdapter) adapter;
            for (Object item : templates.options) {
                ((TemplatesOptionsModel) item).setSelected(item == model);
            }
            templates.selectedIndex = position;
            templates.notifyDataSetChanged();
            templates.onSelect.invoke(model);
        }
    }
}
