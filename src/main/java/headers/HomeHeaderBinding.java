package headers;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/**
 * Binding of the screens' top bar (layout layout_home_header, included as tool_bar): its settings
 * button, which the home and compass screens show and listen to.
 */
public final class HomeHeaderBinding implements ViewBinding {
    public final View rootView;
    public final ImageView settingBtn;

    public HomeHeaderBinding(View rootView, ImageView settingBtn) {
        this.rootView = rootView;
        this.settingBtn = settingBtn;
    }

    public static HomeHeaderBinding bind(View view) {
        ImageView settingBtn = ViewBindings.findChildViewById(view, R.id.setting_btn);
        if (settingBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.setting_btn)));
        }
        return new HomeHeaderBinding(view, settingBtn);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
