/*
 * Handles a tap on a gallery card. While the adapter is in selection mode, the tapped item is
 * toggled at the position captured at bind time; otherwise the item is handed to the adapter's
 * onItemClick callback.
 */
package ui.list;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;

public final class GalleryClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final MyGallary gallery;
    public final int position;

    public GalleryClickListener(GalleryAdapter galleryAdapter, MyGallary myGallary, int i) {
        this.adapter = galleryAdapter;
        this.gallery = myGallary;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        MyGallary image = this.gallery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "$image");
        if (adapter.selectionMode) {
            adapter.toggleSelection(image, this.position);
        } else {
            adapter.onItemClick.invoke(image);
        }
    }
}
