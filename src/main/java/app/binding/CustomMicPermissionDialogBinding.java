/*
 * Holds the microphone dialog's root and five child views. bind is the only way to build it, since
 * the constructor is private, and it either returns a binding with every view non-null or throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/**
 * Binding of the microphone permission dialog (layout custom_mic_permission_dialog) that the
 * camera screen shows before video recording: its picture, title, message, allow and close views.
 */
public final class CustomMicPermissionDialogBinding implements ViewBinding {
    /**
     * Any View is accepted as root, because bind keeps the view it is given without casting it.
     */
    public final View rootView;
    public final ImageView ivClose;
    public final ImageView ivIllustration;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvAllow;

    private CustomMicPermissionDialogBinding(View rootView, ImageView ivClose, ImageView ivIllustration,
            TextView tvTitle, TextView tvMessage, TextView tvAllow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIllustration = ivIllustration;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvAllow = tvAllow;
    }

    /** Throws naming the first view the layout lacks. */
    public static CustomMicPermissionDialogBinding bind(View rootView) {
        // Views are checked in the order close, illustration, title, message, allow, and id is
        // reassigned before each lookup, so the error names the first one found absent; for
        // example, a layout lacking only tvAllow yields R.id.tvAllow in the message.
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.ivIllustration;
            ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustration != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.tvMessage;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage != null) {
                        id = R.id.tvAllow;
                        TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
                        if (tvAllow != null) {
                            return new CustomMicPermissionDialogBinding(rootView, ivClose, ivIllustration, tvTitle, tvMessage, tvAllow);
                        }
                    }
                }
            }
        }
        // Only reached after some lookup returned null; getResourceName gives the id's name for
        // the message, and the layout mismatch is signalled as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
