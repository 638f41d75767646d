/*
 * Handles a long press on a gallery card by switching the adapter into selection mode and toggling
 * the pressed item, so a long press on an already selected item deselects it.
 */
package ui.list;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter adapter;
    public final MyGallary gallery;
    public final int position;

    public GalleryLongClickListener(GalleryAdapter galleryAdapter, MyGallary myGallary, int i) {
        this.adapter = galleryAdapter;
        this.gallery = myGallary;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        GalleryAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        MyGallary image = this.gallery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "$image");
        adapter.selectionMode = true;
        adapter.toggleSelection(image, this.position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
