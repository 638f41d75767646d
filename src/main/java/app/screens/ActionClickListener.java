/*
 * Handles clicks for PhotoGalleryFragment, with action choosing the behaviour. Action 0 dismisses
 * a dialog through ActivityHelper. Any other value sends every gallery item's path to the media
 * scanner, each with a ScanCompletedListener that carries the item's position. That listener
 * compares the position with the last index of the same list.
 */
package app.screens;

import android.media.MediaScannerConnection;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;

import java.util.Iterator;

import app.helper.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public final PhotoGalleryFragment owner;

    public ActionClickListener(PhotoGalleryFragment fragment, int action) {
        this.action = action;
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PhotoGalleryFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHelper.of(fragment.getActivity());
                ActivityHelper.dismissDialog();
                break;
            }

            default: {
                PhotoGalleryFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Iterable galleryItems = fragment.galleryItems;
                if (galleryItems == null) {
                    break;
                }

                // index counts every item, including those skipped when the activity is gone, so
                // it always equals the item's position in galleryItems.
                int index = 0;
                Iterator iterator = galleryItems.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // index only turns negative if the int counter wraps past its maximum; the
                    // Kotlin helper reports that by throwing.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MyGallary myGallary = (MyGallary) item;
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity != null) {
                        // scanFile returns at once; the listener runs later, when the scan of this
                        // one path is done.
                        MediaScannerConnection.scanFile(
                                fragmentActivity,
                                new String[]{myGallary.getPath()},
                                null,
                                new ScanCompletedListener(fragment, index, fragmentActivity));

                    }

                    ++index;
                }
                break;
            }
        }
    }
}
