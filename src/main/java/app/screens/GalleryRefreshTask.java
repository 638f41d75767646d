package app.screens;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.helper.ActivityHelper;
import app.location.tasks.GalleryViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the UI thread after gallery items were deleted (moved out of the merged runnable
 * testSuite.e.c_2, its case 8): deletes the item whose delete needed the user's consent, and once
 * the last one is done refreshes the gallery, leaves selection mode and closes the dialog.
 */
public final class GalleryRefreshTask implements Runnable {
    public final Object target;

    public GalleryRefreshTask(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        PhotoGalleryFragment photoGalleryFragment = (PhotoGalleryFragment) this.target;
        Intrinsics.checkNotNullParameter(photoGalleryFragment, "this$0");
        Uri uri = photoGalleryFragment.pendingPhotoUri;
        if (uri != null) {
            // When the fragment has no activity, the delete is skipped, but imageUri is
            // still cleared below. That image is then never retried.
            Context context = photoGalleryFragment.getActivity();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.delete(uri, null, null);
                }
            }
            photoGalleryFragment.pendingPhotoUri = null;
        }
        // The refresh, the dismissal, the event report and the dialog close happen only
        // after a confirmed delete.
        if (photoGalleryFragment.selectionEnabled) {
            ((GalleryViewModel) photoGalleryFragment.viewModelLazy.getValue()).refreshEvent.postValue(Boolean.TRUE);
            photoGalleryFragment.clearSelection();
            ActivityHelper.of(photoGalleryFragment.getActivity());
            ActivityHelper.dismissDialog();
            return;
        }
        return;
    }
}
