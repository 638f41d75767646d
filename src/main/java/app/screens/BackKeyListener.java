/*
 * Consumes the back key for the gallery fragment: when the key is released, it pops the activity's
 * fragment back stack.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackKeyListener implements View.OnKeyListener {

    public final PhotoGalleryFragment owner;

    public BackKeyListener(PhotoGalleryFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean actionUp;
            if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                actionUp = true;
            } else {
                actionUp = false;
            }

            if (actionUp) {
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
                // True is returned on release even when the activity is gone. The key press itself
                // returns false and passes through.
                return true;
            }
        }
        return false;
    }
}
