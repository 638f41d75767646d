/*
 * Inflates the camera_fragment layout and checks that its frame layout and PreviewView children
 * exist. It keeps them with the root in binding until the view is destroyed.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends BaseAdFragment {

    public static final int DEFAULT_TYPE = 0;

    public com.fyber.a_2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.camera_fragment, container, false);
        // i tracks the id being looked up, so the exception names the first child that is missing.
        int i = R.id.frame_layout;
        ConstraintLayout frameLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.frame_layout);
        if (frameLayout != null) {
            i = R.id.preview_view;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(inflate, R.id.preview_view);
            if (previewView != null) {
                // The 15 is passed to the binding constructor unchanged; the fragment's view is
                // what binding.u() returns.
                binding = new com.fyber.a_2((ConstraintLayout) inflate, 15,
                        frameLayout, previewView);
                return binding.u();
            }
        }
        String string = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView and set again only by the next onCreateView, so it is
        // null between those calls.
        this.binding = null;
    }
}
