package widgets;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a one-child layout; kind says which layout was bound (21 the home menu's
 * item_text row). label is the child view the caller passed.
 */
public final class RecyclerBinding implements ViewBinding {
    public final View rootView;
    public final Object label;
    public final int kind;

    public RecyclerBinding(View rootView, View label, int kind) {
        this.rootView = rootView;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
