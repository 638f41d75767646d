/*
 * Runs after the media scanner finishes one gallery path. It records whether this was the last
 * item, deletes the scanned content through the ContentResolver and refreshes the gallery on the
 * UI thread. When the system refuses the delete but offers a user action, the uri is kept on the
 * fragment. The consent request is then launched through its intentSenderLauncher instead of
 * refreshing.
 */
package app.screens;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final PhotoGalleryFragment owner;
    /**
     * Position of the scanned item in owner.galleryItems, as set by ActionClickListener.
     */
    public final int index;
    public final FragmentActivity activity;

    public ScanCompletedListener(
            PhotoGalleryFragment owner,
            int index,
            FragmentActivity activity) {
        this.owner = owner;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotoGalleryFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity fragmentActivity = activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");

        try {
            boolean selectionEnabled;
            ArrayList items = fragment.galleryItems;
            // Each callback overwrites selectionEnabled, so the flag ends as written by whichever
            // scan finishes last. With three items, the index 2 callback writes true, but an index
            // 0 callback that finishes later writes false.
            if (items != null && index == kotlin.collections.CollectionsKt.getLastIndex(items)) {
                selectionEnabled = true;
            } else {
                selectionEnabled = false;
            }

            fragment.selectionEnabled = selectionEnabled;
            // A null uri skips the delete; the refresh below still runs.
            if (uri != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.delete(uri, null, null);
                }
            }
            // The scanner callback is not tied to the main thread, so the refresh is posted to it.
            fragmentActivity.runOnUiThread(new GalleryRefreshTask(fragment));
        } catch (Exception e) {
            // The uri is kept in pendingPhotoUri and the user is asked for permission through the
            // launcher. Other exceptions, and any on older API levels, are logged and the gallery
            // is refreshed.
            if ((Build.VERSION.SDK_INT >= 29 &&
                    e instanceof RecoverableSecurityException)) {
                fragment.pendingPhotoUri = uri;
                PendingIntent actionIntent = ((RecoverableSecurityException) e)
                        .getUserAction().getActionIntent();
                Intrinsics.checkNotNullExpressionValue(actionIntent, "getActionIntent(...)");
                IntentSender intentSender = actionIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                IntentSenderRequest request = (new IntentSenderRequest.Builder(intentSender)).build();
                fragment.intentSenderLauncher.launch(request);
            } else {
                Log.e("ScanCompletedListener", "Failed to delete scanned item", e);
                fragmentActivity.runOnUiThread(new GalleryRefreshTask(fragment));
            }

        }

    }
}
