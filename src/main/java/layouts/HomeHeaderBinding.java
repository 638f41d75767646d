package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/**
 * Binding of the delete confirmation dialog (dialog_delete_media), used by the gallery and the
 * player: primaryButton cancels, secondaryButton deletes.
 */
public final class HomeHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public HomeHeaderBinding(LinearLayout rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /** Binds an inflated dialog_delete_media, failing on the first missing button. */
    public static HomeHeaderBinding bind(View view) {
        int id = R.id.btn_delete_cancel;
        AppCompatButton cancel = ViewBindings.findChildViewById(view, id);
        if (cancel != null) {
            id = R.id.btn_delete_confirm;
            AppCompatButton confirm = ViewBindings.findChildViewById(view, id);
            if (confirm != null) {
                return new HomeHeaderBinding((LinearLayout) view, cancel, confirm);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Inflated without a parent, so the dialog that shows it attaches getRoot() itself. */
    public static HomeHeaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_delete_media, null, false));
    }

    /** The cancel button, under the name the player reads. */
    public AppCompatButton getFirstButton() {
        return primaryButton;
    }

    /** The delete button, under the name the player reads. */
    public AppCompatButton getSecondButton() {
        return secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
