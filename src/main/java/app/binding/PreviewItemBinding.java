/*
 * Binds a screen layout through inflate. inflate builds the tree without a parent, looks up 24
 * children by id in ascending id order, and throws a NullPointerException naming the first one
 * that is missing. It passes 14 of them with the root to the constructor, and checks the other ten
 * for presence only. The constructor's parameter names differ from the field names it fills, so
 * the pairing between a found view and its field rests purely on argument position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnContinue;

  public final AppCompatImageView ivBanner;

  public final AppCompatImageView ivClose;

  public final ShapeableImageView ivMonthlyCheck;

  public final ShapeableImageView ivYearlyCheck;

  public final RelativeLayout layoutMonthly;

  public final RelativeLayout layoutYearly;

  public final AppCompatTextView watermarkAdditionalLeft;

  public final TextView watermarkAdditionalLeftValue;

  public final TextView watermarkAdditionalRightValue;

  public final AppCompatTextView tvPrivacyPolicy;

  public final AppCompatTextView tvTermsOfUse;

  public final View watermarkLatlngStroke;

  public final View watermarkLatlngStrokeLast;

  /**
   * The pairing is by position: dateValue becomes btnContinue, dateValueBg becomes ivBanner,
   * descArrow becomes ivClose, icCompass becomes ivMonthlyCheck, qualityFirstSideIconLeft becomes
   * ivYearlyCheck, and the two RelativeLayouts become layoutMonthly and layoutYearly.
   */
  public PreviewItemBinding(ConstraintLayout rootView,
      MaterialButton dateValue, AppCompatImageView dateValueBg,
      AppCompatImageView descArrow, ShapeableImageView icCompass,
      ShapeableImageView qualityFirstSideIconLeft,
      RelativeLayout qualityFirstSideTop, RelativeLayout qualityLeft,
      AppCompatTextView watermarkAdditionalLeft,
      TextView watermarkAdditionalLeftValue,
      TextView watermarkAdditionalRightValue,
      AppCompatTextView watermarkArea, AppCompatTextView watermarkCaption,
      View watermarkLatlngStroke,
      View watermarkLatlngStrokeLast) {
    this.rootView = rootView;
    this.btnContinue = dateValue;
    this.ivBanner = dateValueBg;
    this.ivClose = descArrow;
    this.ivMonthlyCheck = icCompass;
    this.ivYearlyCheck = qualityFirstSideIconLeft;
    this.layoutMonthly = qualityFirstSideTop;
    this.layoutYearly = qualityLeft;
    this.watermarkAdditionalLeft = watermarkAdditionalLeft;
    this.watermarkAdditionalLeftValue = watermarkAdditionalLeftValue;
    this.watermarkAdditionalRightValue = watermarkAdditionalRightValue;
    // watermarkArea and watermarkCaption become the privacy-policy and terms-of-use text views.
    this.tvPrivacyPolicy = watermarkArea;
    this.tvTermsOfUse = watermarkCaption;
    this.watermarkLatlngStroke = watermarkLatlngStroke;
    this.watermarkLatlngStrokeLast = watermarkLatlngStrokeLast;
  }

  public static PreviewItemBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, which the caller attaches
    // through getRoot.
    View rootView = inflater.inflate(2131558447, null, false);
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. The block
    // ends in a return, so the throw below runs only after a break.
    missingId: {
      id = 2131362125;
      MaterialButton dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = 2131362770;
      AppCompatImageView dateValueBg = ViewBindings.findChildViewById(rootView, id);
      if (dateValueBg == null) {
        break missingId;
      }

      id = 2131362772;
      AppCompatImageView descArrow = ViewBindings.findChildViewById(rootView, id);
      if (descArrow == null) {
        break missingId;
      }

      id = 2131362782;
      // This view, and every later view checked only against null, must be present but is not
      // kept.
      if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362793;
      ShapeableImageView icCompass = ViewBindings.findChildViewById(rootView, id);
      if (icCompass == null) {
        break missingId;
      }

      id = 2131362794;
      ShapeableImageView qualityFirstSideIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (qualityFirstSideIconLeft == null) {
        break missingId;
      }

      id = 2131362842;
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363312;
      RelativeLayout qualityFirstSideTop = ViewBindings.findChildViewById(rootView, id);
      if (qualityFirstSideTop == null) {
        break missingId;
      }

      id = 2131363314;
      RelativeLayout qualityLeft = ViewBindings.findChildViewById(rootView, id);
      if (qualityLeft == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363572;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363573;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363579;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363580;
      AppCompatTextView watermarkAdditionalLeft = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAdditionalLeft == null) {
        break missingId;
      }

      id = 2131363593;
      TextView watermarkAdditionalLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAdditionalLeftValue == null) {
        break missingId;
      }

      id = 2131363594;
      TextView watermarkAdditionalRightValue = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAdditionalRightValue == null) {
        break missingId;
      }

      id = 2131363595;
      AppCompatTextView watermarkArea = ViewBindings.findChildViewById(rootView, id);
      if (watermarkArea == null) {
        break missingId;
      }

      id = 2131363600;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363602;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363604;
      AppCompatTextView watermarkCaption = ViewBindings.findChildViewById(rootView, id);
      if (watermarkCaption == null) {
        break missingId;
      }

      id = 2131363609;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363610;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363611;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363660;
      View watermarkLatlngStroke = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLatlngStroke == null) {
        break missingId;
      }

      id = 2131363664;
      View watermarkLatlngStrokeLast = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLatlngStrokeLast == null) {
        break missingId;
      }

      // The order matches the constructor's parameters, which the constructor then stores under
      // differently named fields.
      return new PreviewItemBinding(rootLayout, dateValue, dateValueBg, descArrow,
          icCompass, qualityFirstSideIconLeft, qualityFirstSideTop, qualityLeft,
          watermarkAdditionalLeft, watermarkAdditionalLeftValue, watermarkAdditionalRightValue,
          watermarkArea, watermarkCaption, watermarkLatlngStroke, watermarkLatlngStrokeLast);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
