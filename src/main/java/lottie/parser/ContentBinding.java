package lottie.parser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/**
 * View binding shared by several layouts; mode tells which one it holds. Mode 3 is the template
 * selection screen: a back icon, a second icon and the list of template backgrounds.
 */
public final class ContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public Object container;
    public Object backIcon;
    public Object secondIcon;
    public Object recyclerView;
    public int mode;
    /** Mode 4, an onboarding content page: two pictures, a title and a description. */
    public Object imageOne;
    public Object imageTwo;
    public Object titleText;
    public Object descriptionText;
    /** Mode 6, the QR result screen's top bar (tool_bar): its close button. */
    public View closeButton;
    /** Mode 7, the home screens' top bar (layout_home_header): its settings button. */
    public View settingButton;

    public ContentBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView backIcon,
                          AppCompatImageView secondIcon, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.container = container;
        this.backIcon = backIcon;
        this.secondIcon = secondIcon;
        this.recyclerView = recyclerView;
    }

    public ContentBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo, TextView titleText,
                          TextView descriptionText, int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /** Inflates an onboarding content page into parent (not attached), failing on a missing view. */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_content, parent, false);
        int[] ids = {R.id.image_one, R.id.image_two, R.id.title_text, R.id.description_text};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        return new ContentBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.image_one),
                (ImageView) root.findViewById(R.id.image_two), (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.description_text), 4);
    }

    /**
     * Binds a top bar: the QR result screen's (mode 6, with its close button) or the home screens' (mode 7, with its
     * settings button), failing when the bar has neither.
     */
    public static ContentBinding bind(View view) {
        View closeButton = ViewBindings.findChildViewById(view, R.id.close_button);
        View settingButton = ViewBindings.findChildViewById(view, R.id.setting_btn);
        if (closeButton == null && settingButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.close_button)));
        }
        ContentBinding binding = new ContentBinding((ConstraintLayout) view, (ImageView) null, null, null, null,
                closeButton != null ? 6 : 7);
        binding.closeButton = closeButton;
        binding.settingButton = settingButton;
        return binding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
