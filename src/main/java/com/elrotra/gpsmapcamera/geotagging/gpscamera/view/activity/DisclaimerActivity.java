/*
 * Runs the permission screen shown before the main screen. Four switches stand for audio, camera,
 * location and photo access, and each card toggles its switch. Turning a switch on either asks for
 * that permission or, if it is already held, calls proceedIfPermissionsGranted. That method checks
 * all four permissions together and, if they pass, clicks the continue button in code. The
 * continue button records that the screen was passed, may open the subscription screen once with
 * request code 1, and otherwise opens the main screen; a result from the subscription screen also
 * leads to the main screen. Leaving with Back takes two presses.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import app.binding.SettingsBinding;

import compass.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

import ne.IntentHelper;

import app.ui.ActivityViewModelLazy;
import app.ui.BasePermissionActivity;
import app.ui.DisclaimerBackPressReset;
import app.ui.DisclaimerPermissionCallback;
import app.ui.DisclaimerUncheckAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.location.tasks.LanguageViewModel;

public final class DisclaimerActivity extends BasePermissionActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set once in onCreate, after every required view is found; getBinding throws if it is read
     * earlier.
     */
    public SettingsBinding binding;
    /**
     * Used both to start the subscription screen and to recognise its result in onActivityResult;
     * the constructor sets it to 1.
     */
    public final int requestCode;

    /**
     * True after a first back press; while it stays true, the next back press goes to the parent
     * cancelAndFinish.
     */
    public boolean backPressArmed;
    /**
     * Gives the LanguageViewModel whose repository preferences onClick reads and writes;
     * LazyThreadSafetyMode.NONE does no locking, which suits reads from the main thread only.
     */
    public final Lazy settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelLazy(5, this));

    public DisclaimerActivity() {
        this.requestCode = 1;
    }

    @Override
    public final void cancelAndFinish() {
        // The first press arms the flag and shows a toast; a second press while armed leaves
        // through the parent.
        if (backPressArmed) {
            super.cancelAndFinish();
        } else {
            backPressArmed = true;
            String string = getString(R.string.press_again_to_exit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, string, 0).show();
            // DisclaimerBackPressReset is posted to the main looper to run 2000 ms after the first
            // press.
            new Handler(Looper.getMainLooper()).postDelayed(new DisclaimerBackPressReset(this), 2000L);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so any return carrying this request code opens the
        // main screen.
        if (requestCode == this.requestCode) {
            openMainScreen();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking a switch does nothing here; only a switch turned on is handled.
        if (!z) {
            return;
        }
        // A null button gives a null id, which matches no branch below.
        Integer valueOf = compoundButton != null ? Integer.valueOf(compoundButton.getId()) : null;
        // switchTwo is the camera switch. If the permission is held, the screen tries to advance;
        // otherwise AppUtils.requestPermission gets two callbacks, each built with this activity
        // and an index, plus the permission name.
        if (valueOf != null && valueOf.intValue() == R.id.switchTwo) {
            AppUtils.trackClick(this, "PermissionScr_CameraAccess_Click");
            if (AppUtils.isPermissionGranted(this, "android.permission.CAMERA")) {
                proceedIfPermissionsGranted();
                return;
            } else {
                AppUtils.requestPermission(this, new DisclaimerPermissionCallback(this, 0), new DisclaimerUncheckAction(this, 1), "android.permission.CAMERA");
                return;
            }
        }
        // switchThree stands for fine location and follows the same pattern.
        if (valueOf != null && valueOf.intValue() == R.id.switchThree) {
            AppUtils.trackClick(this, "PermissionScr_LocationAccess_Click");
            if (AppUtils.isPermissionGranted(this, "android.permission.ACCESS_FINE_LOCATION")) {
                proceedIfPermissionsGranted();
                return;
            } else {
                AppUtils.requestPermission(this, new DisclaimerPermissionCallback(this, 2), new DisclaimerUncheckAction(this, 3), "android.permission.ACCESS_FINE_LOCATION");
                return;
            }
        }
        // switchOne stands for audio recording and follows the same pattern.
        if (valueOf != null && valueOf.intValue() == R.id.switchOne) {
            AppUtils.trackClick(this, "PermissionScr_AudioAccess_Click");
            if (AppUtils.isPermissionGranted(this, "android.permission.RECORD_AUDIO")) {
                proceedIfPermissionsGranted();
                return;
            } else {
                AppUtils.requestPermission(this, new DisclaimerPermissionCallback(this, 1), new DisclaimerUncheckAction(this, 2), "android.permission.RECORD_AUDIO");
                return;
            }
        }
        // switchFour stands for photo access; its permission name depends on the API level, unlike
        // the other three switches.
        if (valueOf != null && valueOf.intValue() == R.id.switchFour) {
            AppUtils.trackClick(this, "PermissionScr_PhotoAccess_Click");
            // The already-granted test and the request both use READ_MEDIA_IMAGES from API 33,
            // and WRITE_EXTERNAL_STORAGE below.
            if (AppUtils.isPermissionGranted(this, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE")) {
                proceedIfPermissionsGranted();
            } else if (Build.VERSION.SDK_INT >= 33) {
                AppUtils.requestPermission(this, new DisclaimerPermissionCallback(this, 3), new DisclaimerUncheckAction(this, 4), "android.permission.READ_MEDIA_IMAGES");
            } else {
                AppUtils.requestPermission(this, new DisclaimerPermissionCallback(this, 4), new DisclaimerUncheckAction(this, 0), "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // The continue button stores "disclaimer_screen" as true before any navigation, so the
        // passed state is saved whichever screen opens next.
        if (valueOf != null && valueOf.intValue() == R.id.buttonAction) {
            ((LanguageViewModel) settingsLazy.getValue()).repository.preferences.putBoolean("disclaimer_screen", true);

            // The subscription screen opens only when ads_removed is false, show_sub_one_time is
            // false and the repository's isSubscriptionEnabled is true. Example: with false, false
            // and true, the first tap goes to SubscriptionActivity; on a later tap
            // show_sub_one_time is true, so openMainScreen runs instead.
            LanguageViewModel languageViewModel = (LanguageViewModel) settingsLazy.getValue();
            Boolean defaultValue = Boolean.FALSE;
            if (!languageViewModel.repository.preferences.getBoolean("ads_removed", defaultValue)
                    && !((LanguageViewModel) settingsLazy.getValue()).repository.preferences.getBoolean("show_sub_one_time", false)
                    && ((LanguageViewModel) settingsLazy.getValue()).repository.isSubscriptionEnabled) {
                SettingsRepository settingsRepository2 = ((LanguageViewModel) settingsLazy.getValue()).repository;
                Log.i("subscropen", "Sub scrn opened repository");
                // The flag is set before launching, which limits the subscription screen to one
                // showing; its result then arrives in onActivityResult.
                settingsRepository2.preferences.putBoolean("show_sub_one_time", true);
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra("isFromHomeSreen", false);
                startActivityForResult(intent, this.requestCode);

                return;
            }
            openMainScreen();
            return;
        }
        // Each card flips one switch: cardTop flips switchOne (audio), cardMiddle flips switchTwo
        // (camera), cardBottom flips switchThree (location) and cardExtra flips switchFour
        // (photos). A flip to on then runs onCheckedChanged for that switch.
        if (valueOf != null && valueOf.intValue() == R.id.cardTop) {
            getBinding().switchOne.setChecked(!getBinding().switchOne.isChecked());
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.cardMiddle) {
            getBinding().switchTwo.setChecked(!getBinding().switchTwo.isChecked());
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.cardBottom) {
            getBinding().switchThree.setChecked(!getBinding().switchThree.isChecked());
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.cardExtra) {
            getBinding().switchFour.setChecked(!getBinding().switchFour.isChecked());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the root view stands alone until setContentView attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // i holds the id of the view currently being looked up, so when a lookup returns null, the
        // exception after the nested checks names it. For example, if cardBottom is missing, i is
        // R.id.cardBottom when the chain stops, and the message ends with that id's resource name.
        int i = R.id.animation_view1;
        // The four animation views, rootLayout and the two titles are only checked for presence;
        // they are not passed to SettingsBinding.
        if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view1)) != null) {
            i = R.id.animation_view2;
            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view2)) != null) {
                i = R.id.animation_view3;
                if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view3)) != null) {
                    i = R.id.animation_view4;
                    if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view4)) != null) {
                        i = R.id.cardTop;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardTop);
                        if (materialCardView != null) {
                            i = R.id.cardMiddle;
                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardMiddle);
                            if (materialCardView2 != null) {
                                i = R.id.cardBottom;
                                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardBottom);
                                if (materialCardView3 != null) {
                                    i = R.id.buttonAction;
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.buttonAction);
                                    if (appCompatButton != null) {
                                        i = R.id.cardExtra;
                                        MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardExtra);
                                        if (materialCardView4 != null) {
                                            i = R.id.rootLayout;
                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rootLayout)) != null) {
                                                i = R.id.switchOne;
                                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchOne);
                                                if (switchMaterial != null) {
                                                    i = R.id.switchTwo;
                                                    SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchTwo);
                                                    if (switchMaterial2 != null) {
                                                        i = R.id.switchThree;
                                                        SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchThree);
                                                        if (switchMaterial3 != null) {
                                                            i = R.id.switchFour;
                                                            SwitchMaterial switchMaterial4 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchFour);
                                                            if (switchMaterial4 != null) {
                                                                i = R.id.txtTitle1;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle1)) != null) {
                                                                    i = R.id.txtTitle2;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle2)) != null) {
                                                                        // The inflated root is cast to RelativeLayout, and
                                                                        // the cards, button and switches become the
                                                                        // binding's fields.
                                                                        binding = new SettingsBinding((RelativeLayout) inflate, materialCardView, materialCardView2, materialCardView3, appCompatButton, materialCardView4, switchMaterial, switchMaterial2, switchMaterial3, switchMaterial4);

                                                                        setContentView(getBinding().rootLayout);

                                                                        AppUtils.setupWindow(this);

                                                                        // The continue button starts disabled.
                                                                        getBinding().buttonAction.setEnabled(false);

                                                                        SettingsBinding binding = getBinding();
                                                                        boolean cameraPermission = AppUtils.isPermissionGranted(this, "android.permission.CAMERA");
                                                                        // Switches take the current permission state before
                                                                        // the listeners are attached at the end, so these
                                                                        // initial settings do not run onCheckedChanged.
                                                                        binding.switchTwo.setChecked(cameraPermission);

                                                                        SettingsBinding binding2 = getBinding();
                                                                        boolean locationPermission = AppUtils.isPermissionGranted(this, "android.permission.ACCESS_FINE_LOCATION");
                                                                        binding2.switchThree.setChecked(locationPermission);

                                                                        SettingsBinding binding3 = getBinding();
                                                                        boolean audioPermission = AppUtils.isPermissionGranted(this, "android.permission.RECORD_AUDIO");
                                                                        binding3.switchOne.setChecked(audioPermission);

                                                                        // Uses the same API 33 split for photo access as
                                                                        // onCheckedChanged and proceedIfPermissionsGranted.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            SettingsBinding binding4 = getBinding();
                                                                            boolean photoPermission = AppUtils.isPermissionGranted(this, "android.permission.READ_MEDIA_IMAGES");
                                                                            binding4.switchFour.setChecked(photoPermission);
                                                                        } else {
                                                                            SettingsBinding binding5 = getBinding();
                                                                            boolean photoPermission2 = AppUtils.isPermissionGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                                                                            binding5.switchFour.setChecked(photoPermission2);
                                                                        }

                                                                        // This activity is the single listener for the
                                                                        // button and all four cards, and onClick dispatches
                                                                        // on the view id.
                                                                        getBinding().buttonAction.setOnClickListener(this);
                                                                        getBinding().cardExtra.setOnClickListener(this);
                                                                        getBinding().cardMiddle.setOnClickListener(this);
                                                                        getBinding().cardBottom.setOnClickListener(this);
                                                                        getBinding().cardTop.setOnClickListener(this);
                                                                        getBinding().switchTwo.setOnCheckedChangeListener(this);
                                                                        getBinding().switchThree.setOnCheckedChangeListener(this);
                                                                        getBinding().switchFour.setOnCheckedChangeListener(this);
                                                                        getBinding().switchOne.setOnCheckedChangeListener(this);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; i names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a screen_active event with action_type Screen and action_name PermissionScr_View
        // on every resume, not only on first start.
        AppUtils.trackScreen(this, "screen_active", new Pair("action_type", "Screen"), new Pair("action_name", "PermissionScr_View"));
    }

    /**
     * Returns the binding set in onCreate; before then it throws
     * UninitializedPropertyAccessException naming binding.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void openMainScreen() {
        Intent createIntent = IntentHelper.create(this, MainActivity.class, new Pair[0]);
        // The flags are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK and
        // FLAG_ACTIVITY_CLEAR_TOP. Together they start MainActivity in a fresh task and clear the
        // old one, so Back from the main screen does not return here.
        createIntent.addFlags(268435456);
        createIntent.addFlags(32768);
        createIntent.addFlags(67108864);
        startActivity(createIntent);
    }

    public final void proceedIfPermissionsGranted() {
        // All four permissions go to one AppUtils.isPermissionGranted call, with photo access
        // following the API 33 split. Only when that call returns true is buttonAction clicked in
        // code, which sends the flow through onClick's continue path, including the one-time
        // subscription check.
        if (Build.VERSION.SDK_INT >= 33) {
            if (AppUtils.isPermissionGranted(this, "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_MEDIA_IMAGES", "android.permission.RECORD_AUDIO")) {
                getBinding().buttonAction.performClick();
            }
        } else if (AppUtils.isPermissionGranted(this, "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            getBinding().buttonAction.performClick();
        }
    }
}
