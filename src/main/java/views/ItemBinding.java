package views;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list item layout; kind says which layout was bound (0 an item_icon card, 6 the compass
 * skin card). root is the item's root view, card the clickable card, image and detail its two inner
 * views.
 */
public final class ItemBinding implements ViewBinding {
    public final Object root;
    public final Object card;
    public final Object image;
    public final Object detail;
    public final int kind;

    public ItemBinding(View root, View card, View image, View detail, int kind) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.detail = detail;
        this.kind = kind;
    }

    /** Binds an item_icon card: the card, its icon and its text. */
    public static ItemBinding bind(View view) {
        int id = com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.icon_card;
        View card = view.findViewById(id);
        if (card != null) {
            id = com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.icon_image;
            View image = view.findViewById(id);
            if (image != null) {
                id = com.elrotra.gpsmapcamera.geotagging.gpscamera.R.id.icon_text;
                View text = view.findViewById(id);
                if (text != null) {
                    return new ItemBinding(view, card, image, text, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return (View) this.root;
    }
}
