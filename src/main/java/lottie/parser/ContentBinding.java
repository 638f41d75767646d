package lottie.parser;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts; mode tells which one it holds. Mode 3 is the template
 * selection screen: a back icon, a second icon and the list of template backgrounds.
 */
public final class ContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public Object container;
    public Object backIcon;
    public Object secondIcon;
    public Object recyclerView;
    public int mode;

    public ContentBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView backIcon,
                          AppCompatImageView secondIcon, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.container = container;
        this.backIcon = backIcon;
        this.secondIcon = secondIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
