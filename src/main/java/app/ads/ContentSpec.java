/*
 * Immutable holder of a name, fill, stroke and hidden and reversed flags that acts as its own
 * content factory. createContent ignores the layer data and returns a new SpecContent built from
 * the host, the layer group and this spec, so every node made from it shares these values.
 */
package app.ads;

import com.airbnb.lottie.AnimationData;
import com.airbnb.lottie.AnimationHost;

import content.ContentNode;
import content.SpecContent;

import layers.LayerNode;

import values.FillValue;
import values.StrokeValue;

public final class ContentSpec implements ContentFactory {
    public final String name;
    public final FillValue fill;
    public final StrokeValue stroke;
    public final boolean hidden;
    public final boolean reversed;

    public ContentSpec(String name, FillValue fill, StrokeValue stroke, boolean hidden, boolean reversed) {
        this.name = name;
        this.fill = fill;
        this.stroke = stroke;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final ContentNode createContent(AnimationHost drawable, AnimationData layer, LayerNode layerGroup) {
        return new SpecContent(drawable, layerGroup, this);
    }
}
