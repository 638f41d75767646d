/*
 * Lists gallery files as cards with an image preview and supports a multi-select mode. Tapping a
 * card either reports the item through onItemClick or, in selection mode, toggles it; a long press
 * turns selection mode on and toggles the item. Both routes go through toggleSelection, which
 * keeps each item's selected flag, the selectedItems list and selectionMode in step and reports
 * the list through onSelectionChanged. The bind step reads the selected flag to draw the dark
 * overlay and the tick.
 */
package ui.list;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;

import java.util.ArrayList;

import app.screens.ScreenEventHandler;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onSelectionChanged;
    /**
     * Items currently selected, in the order they were selected; the same list object is passed to
     * onSelectionChanged on every change.
     */
    public final ArrayList selectedItems;
    public boolean selectionMode;

    public GalleryAdapter(ScreenEventHandler function1, ScreenEventHandler function12) {
        this.onItemClick = function1;
        this.onSelectionChanged = function12;
        this.selectedItems = new ArrayList();
        this.items = new ArrayList();
    }

    /**
     * Flips the item's flag first, then updates selectedItems to match. For example, with one item
     * selected, toggling it removes it, empties the list and turns selectionMode off before the
     * callback runs.
     */
    public final void toggleSelection(MyGallary myGallary, int i) {
        myGallary.setSelected(!myGallary.isSelected());
        notifyItemChanged(i);
        if (myGallary.isSelected()) {
            this.selectedItems.add(myGallary);
        } else {
            this.selectedItems.remove(myGallary);
        }
        // Leaving selection mode once nothing is selected
        if (this.selectedItems.isEmpty()) {
            this.selectionMode = false;
        }
        this.onSelectionChanged.invoke(this.selectedItems);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position is its own view type, so a holder is only rebound to the position it was
        // created for.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The three child views are looked up on every bind, and viewId holds the id of the
        // current lookup so that a failure names the missing view.
        int viewId = R.id.image_tick;
        ImageView imageTick = (ImageView) ViewBindings.findChildViewById(viewHolder.itemView, viewId);
        if (imageTick != null) {
            View view = viewHolder.itemView;
            CardView cardView = (CardView) view;
            viewId = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                viewId = R.id.play_btn;
                ImageView playBtn = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (playBtn != null) {
                    Object obj = this.items.get(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    MyGallary myGallary = (MyGallary) obj;
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(cardView.getContext()).load(myGallary.getPath());
                    request.getClass();
                    request.listener(null).into(imageView);
                    imageView.setForeground(myGallary.isSelected() ? new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.transparent_dark)) : null);
                    // The play button shows only when the extension returned by
                    // StringUtils.getFileExtension equals exactly "mp4"; any other result hides
                    // it.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(app.text.StringUtils.getFileExtension(myGallary.getPath()), "mp4")) {
                        playBtn.setVisibility(0);
                    } else {
                        playBtn.setVisibility(8);
                    }
                    if (myGallary.isSelected()) {
                        imageTick.setVisibility(0);
                    } else {
                        imageTick.setVisibility(8);
                    }
                    // Both listeners capture the position at bind time, and toggleSelection later
                    // passes it to notifyItemChanged.
                    cardView.setOnClickListener(new GalleryClickListener(this, myGallary, i));
                    cardView.setOnLongClickListener(new GalleryLongClickListener(this, myGallary, i));
                    return;
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(viewHolder.itemView.getResources().getResourceName(viewId));
        throw new NullPointerException(concat);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_videos, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        return new PlaceholderViewHolder(view);
    }
}
