/*
 * Contract that builds a content node from an animation host, layer data and layer group.
 */
package app.ads;

import com.airbnb.lottie.AnimationData;
import com.airbnb.lottie.AnimationHost;

import content.ContentNode;

import layers.LayerNode;

public interface ContentFactory {
    ContentNode createContent(AnimationHost drawable, AnimationData layer, LayerNode layerGroup);
}
