package app.screens;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The gallery's answer to the system delete-consent prompt (moved out of the merged
 * OguryClickHandler, its kind 1): once the user allowed it, GalleryRefreshTask finishes the delete.
 */
public final class GalleryDeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;

    public GalleryDeleteResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        Fragment photoGalleryFragment = (PhotoGalleryFragment) this.target;
        ActivityResult activityResult2 = obj;
        Intrinsics.checkNotNullParameter(photoGalleryFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult2, "it");
        if (activityResult2.getResultCode() == -1) {
            // getActivity() returns null once the fragment is detached, and then the
            // refresh is skipped. Otherwise the work is posted to the UI thread.
            Activity activity = photoGalleryFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new GalleryRefreshTask(photoGalleryFragment));
            }
        }
    }
}
