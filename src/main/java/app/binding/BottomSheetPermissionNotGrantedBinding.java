/*
 * Wraps the permission sheet's root and its four buttons so callers reach them as fields. inflate
 * builds the layout detached and hands it to bind, which checks each required button in turn and
 * either returns the filled binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/** The sheet that lists the permissions still missing, one button each, and a done button. */
public final class BottomSheetPermissionNotGrantedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnButtonAllowCamera;

  public final Button btnDoneAllowLocation;

  public final Button btnDoneAllowStorage;

  public final Button btnDone;

  private BottomSheetPermissionNotGrantedBinding(ConstraintLayout rootView,
      Button btnButtonAllowCamera, Button btnDoneAllowLocation, Button btnDoneAllowStorage,
      Button btnDone) {
    this.rootView = rootView;
    this.btnButtonAllowCamera = btnButtonAllowCamera;
    this.btnDoneAllowLocation = btnDoneAllowLocation;
    this.btnDoneAllowStorage = btnDoneAllowStorage;
    this.btnDone = btnDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPermissionNotGrantedBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a container,
    // or set it as the sheet's content, itself.
    return bind(inflater.inflate(R.layout.bottom_sheet_permission_not_granted, null, false));
  }

  public static BottomSheetPermissionNotGrantedBinding bind(View rootView) {
    // id always holds the id being checked, so when a lookup returns null the throw below names
    // that view; for example, a missing done button leaves id at R.id.btn_done.
    int id = R.id.btn_button_allow_camera;
    Button camera = ViewBindings.findChildViewById(rootView, id);
    if (camera != null) {
      id = R.id.btn_done_allow_location;
      Button location = ViewBindings.findChildViewById(rootView, id);
      if (location != null) {
        id = R.id.btn_done_allow_storage;
        Button storage = ViewBindings.findChildViewById(rootView, id);
        if (storage != null) {
          id = R.id.btn_done;
          Button done = ViewBindings.findChildViewById(rootView, id);
          if (done != null) {
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new BottomSheetPermissionNotGrantedBinding((ConstraintLayout) rootView, camera,
                location, storage, done);
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
