/*
 * Holds the views of the camera screen's layout as public final fields, so screen code reads them
 * without searching the tree each time. The caller resolves the views and hands them to the
 * constructor, which stores each one under its own field. It stores a subset a second time under
 * the alias names declared below. It resolves the remaining alias names itself by searching the
 * tree under rootView by resource id, so those fields depend on the inflated layout carrying those
 * ids. getRoot returns the outermost ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.smartTablayout.SmartTabLayout;
import com.otaliastudios.cameraview.CameraView;

import expressions.ExpressionStateWriter;
import ru.nikartm.support.ImageBadgeView;

public final class CameraActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IkmWidgetAdView adView;

  public final ImageButton backButton;

  public final CameraView cameraView;

  public final ConstraintLayout controlPanel;

  public final ImageButton effectButton;

  public final ImageButton exposureButton;

  public final ImageButton flashButton;

  public final ImageButton focusButton;

  public final ImageButton galleryButton;

  public final ImageBadgeView filterBadge;

  public final ImageButton gridButton;

  public final FrameLayout overlayFrame;

  /**
   * The three TemplateStorage bindings share one type, so only their argument positions in the
   * constructor keep them apart.
   */
  public final TemplateStorage topBannerBinding;

  public final ExpressionStateWriter pickerBinding;

  public final TemplateStorage sidePanelBinding;

  public final com.google.android.material.datepicker.d datePicker;

  /**
   * A nested ClockCardBinding; its tvDateTime, tvAddress, tvLat, tvLon, mapView and progressBar
   * fields are non-null only when it was built through ClockCardBinding.bind, which records
   * variant 1.
   */
  public final ClockCardBinding clockBinding;

  public final TemplateStorage drawerBinding;

  public final LinearLayout leftStrip;

  public final LinearLayout rightStrip;

  public final ProgressBar progressBar;

  public final AppCompatTextView titleText;

  public final CardView cardView;

  public final SmartTabLayout tabLayout;

  public final TextView captionText;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final ViewPager viewPager;

  public final ImageButton moreButton;

  public final ImageBadgeView notificationBadge;

  public final ImageView previewImage;

  public final ImageButton ratioButton;

  public final ImageButton settingsButton;

  public final ImageButton shutterButton;

  public final ImageButton switchCameraButton;

  public final ImageButton timerButton;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final ImageButton zoomButton;

  public final ImageButton muteButton;

  // The names the camera screen's code reads. The first group are other names for views above;
  // the second are views of the same layout that the constructor does not take.
  public final IkmWidgetAdView adsView;
  public final ImageButton btnBack, btnSetting, btnFlash, btnSwitchCamera, btnGrid, btnTimer, btnPremium;
  public final LinearLayout llFlashOptions, llTimerOptions;
  public final ConstraintLayout clTop, clBottom, clStamp;
  public final CardView permissionView;
  public final TextView tvTimer, tvVideoTimer;
  public final View btnTemplate, btnMap, btnTimerOff, btnTimer3, btnTimer10;
  public final View btnFlashAuto, btnFlashOff, btnFlashOn, btnFlashTorch;
  public final View viewForRecord;

  /**
   * Parameter order is not field order. Many neighbours share a type: ImageButtons, two
   * ImageBadgeViews, three TemplateStorage bindings, and four ConstraintLayout panels besides the
   * root. A swapped argument therefore compiles but binds the wrong view, and every alias assigned
   * below would then inherit the mistake.
   */
  public CameraActivityBinding(ConstraintLayout rootView, IkmWidgetAdView adView,
      ImageButton backButton, ImageButton settingsButton,
      ImageButton flashButton, ImageButton galleryButton,
      ImageButton shutterButton, ImageButton switchCameraButton,
      ImageBadgeView notificationBadge, ImageButton gridButton,
      ImageButton timerButton, ImageButton ratioButton,
      ImageButton effectButton, ImageButton moreButton,
      ImageView previewImage, ImageBadgeView filterBadge,
      ImageButton exposureButton, ImageButton focusButton,
      ImageButton zoomButton, ImageButton muteButton,
      CameraView cameraView, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, ConstraintLayout controlPanel,
      FrameLayout overlayFrame, TemplateStorage topBannerBinding,
      ExpressionStateWriter pickerBinding,
      TemplateStorage sidePanelBinding,
      com.google.android.material.datepicker.d datePicker,
      ClockCardBinding clockBinding, TemplateStorage drawerBinding,
      LinearLayout leftStrip, LinearLayout rightStrip,
      ProgressBar progressBar, AppCompatTextView titleText,
      CardView cardView, SmartTabLayout tabLayout, TextView captionText,
      TextView subtitleText, ConstraintLayout contentLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
    this.notificationBadge = notificationBadge;
    this.gridButton = gridButton;
    this.timerButton = timerButton;
    this.ratioButton = ratioButton;
    this.effectButton = effectButton;
    this.moreButton = moreButton;
    this.previewImage = previewImage;
    this.filterBadge = filterBadge;
    this.exposureButton = exposureButton;
    this.focusButton = focusButton;
    this.zoomButton = zoomButton;
    this.muteButton = muteButton;
    this.cameraView = cameraView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.controlPanel = controlPanel;
    this.overlayFrame = overlayFrame;
    this.topBannerBinding = topBannerBinding;
    this.pickerBinding = pickerBinding;
    this.sidePanelBinding = sidePanelBinding;
    this.datePicker = datePicker;
    this.clockBinding = clockBinding;
    this.drawerBinding = drawerBinding;
    this.leftStrip = leftStrip;
    this.rightStrip = rightStrip;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.cardView = cardView;
    this.tabLayout = tabLayout;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    // Each alias refers to the same object as the field it copies, so a listener or visibility
    // change made through either name acts on one view. Because every field is final, an alias
    // cannot be repointed after construction.
    this.adsView = adView;
    this.btnBack = backButton;
    this.btnSetting = settingsButton;
    this.btnFlash = flashButton;
    this.btnSwitchCamera = switchCameraButton;
    this.btnGrid = gridButton;
    this.btnTimer = timerButton;
    // btnPremium is the view passed as effectButton, not a separate button.
    this.btnPremium = effectButton;
    // The flash options row is the view passed as leftStrip, and the timer options row is the one
    // passed as rightStrip.
    this.llFlashOptions = leftStrip;
    this.llTimerOptions = rightStrip;
    this.clTop = topPanel;
    this.clBottom = bottomPanel;
    // clStamp is the same ConstraintLayout as contentLayout.
    this.clStamp = contentLayout;
    // permissionView, tvTimer and tvVideoTimer reuse cardView, captionText and subtitleText.
    this.permissionView = cardView;
    this.tvTimer = captionText;
    this.tvVideoTimer = subtitleText;
    // These lookups search the tree already inflated under rootView. View.findViewById returns
    // null when neither the root nor any descendant carries the id. Unlike the constructor
    // arguments, these ten fields can therefore be null, and code that reads them has to allow for
    // that.
    this.btnTemplate = rootView.findViewById(R.id.btnTemplate);
    this.btnMap = rootView.findViewById(R.id.btnMap);
    this.btnTimerOff = rootView.findViewById(R.id.btnTimerOff);
    this.btnTimer3 = rootView.findViewById(R.id.btnTimer3);
    this.btnTimer10 = rootView.findViewById(R.id.btnTimer10);
    this.btnFlashAuto = rootView.findViewById(R.id.btnFlashAuto);
    this.btnFlashOff = rootView.findViewById(R.id.btnFlashOff);
    this.btnFlashOn = rootView.findViewById(R.id.btnFlashOn);
    this.btnFlashTorch = rootView.findViewById(R.id.btnFlashTorch);
    this.viewForRecord = rootView.findViewById(R.id.viewForRecord);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
