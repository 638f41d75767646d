/*
 * Shows a survey dialog that can't be cancelled, where the user picks from four app features in a
 * two-column grid and submits the choice. onCreate builds everything. It looks up each required
 * view and stops with a NullPointerException naming the first one missing, sizes the window
 * against the screen, fills a SurveyFeatureAdapter, and attaches DialogClickListener instances to
 * the submit button and the top image. The chosen features live in selectedFeatures, which the
 * submit listener checks before launching its task. setLoading and applySubmitButtonStyle read the
 * binding that onCreate assigns, so they throw if called before the dialog has been created.
 */
package app.survey;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SurveyFeatureModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding.SurveyBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BasePermissionActivity;
import app.ui.BaseAdActivity;
import app.ui.ViewModelRefreshAction;

import ui.list.SurveyFeatureAdapter;

import kotlin.collections.CollectionsKt;

public final class FeatureSurveyDialog extends Dialog {
    /**
     * Kept with the BasePermissionActivity type for getString, layout inflation, the toast and the
     * coroutine lifecycle scope used by DialogClickListener.
     */
    public final BasePermissionActivity activity;
    /**
     * Assigned only in onCreate, so it is null until the dialog has been created.
     */
    public SurveyFeatureAdapter adapter;
    /**
     * Null until onCreate succeeds; every later reader checks it and throws
     * UninitializedPropertyAccessException instead of a plain NullPointerException.
     */
    public SurveyBinding binding;
    /**
     * Handed in by the caller as a ViewModelRefreshAction and stored as a Function0, which only
     * compiles because that type is a Function0.
     */
    public final Function0 onSubmit;
    /**
     * Features the user picked, kept in insertion order by LinkedHashMap; the submit click shows a
     * toast and stops while it is empty.
     */
    public final LinkedHashMap selectedFeatures;
    /**
     * The four labels are fixed English strings, and each is paired with a localized display
     * string in onCreate, so the label stays the same in every locale.
     */
    public final String navigationLabel;
    public final String cameraLabel;
    public final String textLabel;
    public final String geoLabel;

    /**
     * super(activity) makes the activity the dialog's context; the same object is also kept in the
     * activity field.
     */
    public FeatureSurveyDialog(BaseAdActivity activity, ViewModelRefreshAction onSubmit) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onSubmit = onSubmit;
        this.selectedFeatures = new LinkedHashMap();
        this.navigationLabel = "Gps Map Navigation";
        this.cameraLabel = "Camera Translator";
        this.textLabel = "Text Translator";
        this.geoLabel = "Geo Tagging";
    }

    /**
     * Inflates the layout, binds the required child views, sizes and styles the window, builds the
     * four-item feature grid and wires the submit and close listeners.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, back presses and touches outside don't close the dialog; the close
        // listener on imageTop is the only dismiss path wired here.
        setCancelable(false);
        BasePermissionActivity ctx = this.activity;
        // Inflated without a parent (null, false), so the root isn't attached to anything until
        // setContentView.
        View root = ctx.getLayoutInflater().inflate(R.layout.item_swiper_container_v_1, null, false);
        // i always holds the id currently being looked up, so the throw at the end can name
        // whichever view was missing; each nested block runs only when the previous lookup
        // succeeded.
        int i = R.id.btnSubmit;
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(root, R.id.btnSubmit);
        if (btnSubmit != null) {
            i = R.id.card;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(root, R.id.card);
            if (materialCardView != null) {
                i = R.id.etContactMessage;
                EditText etContactMessage = ViewBindings.findChildViewById(root, R.id.etContactMessage);
                if (etContactMessage != null) {
                    i = R.id.imageTop;
                    ImageView imageTop = ViewBindings.findChildViewById(root, R.id.imageTop);
                    if (imageTop != null) {
                        i = R.id.ivHeader;
                        ImageView ivHeader = ViewBindings.findChildViewById(root, R.id.ivHeader);
                        if (ivHeader != null) {
                            i = R.id.ivSad;
                            ImageView ivSad = ViewBindings.findChildViewById(root, R.id.ivSad);
                            if (ivSad != null) {
                                i = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
                                if (progressBar != null) {
                                    i = R.id.rv;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.rv);
                                    if (recyclerView != null) {
                                        i = R.id.titleText;
                                        TextView textView = ViewBindings.findChildViewById(root, R.id.titleText);
                                        if (textView != null) {
                                            i = R.id.title;
                                            TextView title = ViewBindings.findChildViewById(root, R.id.title);
                                            if (title != null) {
                                                i = R.id.tvContactSubject;
                                                TextView tvContactSubject = ViewBindings.findChildViewById(root, R.id.tvContactSubject);
                                                if (tvContactSubject != null) {
                                                    i = R.id.tv_message;
                                                    TextView tvMessage = ViewBindings.findChildViewById(root, R.id.tv_message);
                                                    if (tvMessage != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top element must be one or this line
                                                        // throws ClassCastException.
                                                        SurveyBinding feedBinding = new SurveyBinding((ConstraintLayout) root, btnSubmit, materialCardView, etContactMessage, imageTop, ivHeader, ivSad, progressBar, recyclerView, textView, title, tvContactSubject, tvMessage);
                                                        this.binding = feedBinding;
                                                        setContentView(feedBinding.getRootLayout());
                                                        Window window = getWindow();
                                                        if (window != null) {
                                                            // The window takes 90% of the screen width and 70%
                                                            // of its height, truncated to whole pixels; a
                                                            // 1080x2400 display gives 972x1680.
                                                            window.setLayout((int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.9), (int) (ctx.getResources().getDisplayMetrics().heightPixels * 0.7));
                                                        }
                                                        Window window2 = getWindow();
                                                        if (window2 != null) {
                                                            window2.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.rounded_white_bg));
                                                        }
                                                        // Runs only after binding is assigned, since the
                                                        // method throws while binding is null; the
                                                        // background it picks follows the button's enabled
                                                        // state at this moment.
                                                        applySubmitButtonStyle();
                                                        // The four features come in a fixed order:
                                                        // navigation, camera translator, text translator,
                                                        // geo tagging; each model pairs a localized string
                                                        // with the matching fixed label field.
                                                        SurveyFeatureModel[] surveyFeatureModelArr = new SurveyFeatureModel[4];
                                                        String string = ctx.getString(R.string.maps_localization);
                                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                        SurveyFeatureModel surveyFeatureModel = new SurveyFeatureModel(string, this.navigationLabel);
                                                        surveyFeatureModelArr[0] = surveyFeatureModel;
                                                        String string2 = ctx.getString(R.string.camera_translator);
                                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                        SurveyFeatureModel surveyFeatureModel2 = new SurveyFeatureModel(string2, this.cameraLabel);
                                                        surveyFeatureModelArr[1] = surveyFeatureModel2;
                                                        String string3 = ctx.getString(R.string.text_translator);
                                                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                        SurveyFeatureModel surveyFeatureModel3 = new SurveyFeatureModel(string3, this.textLabel);
                                                        surveyFeatureModelArr[2] = surveyFeatureModel3;
                                                        String string4 = ctx.getString(R.string.geo_tagging);
                                                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                                        SurveyFeatureModel surveyFeatureModel4 = new SurveyFeatureModel(string4, this.geoLabel);
                                                        surveyFeatureModelArr[3] = surveyFeatureModel4;
                                                        // arrayListOf puts the four models into a new
                                                        // mutable ArrayList for the adapter.
                                                        ArrayList arrayL = CollectionsKt.arrayListOf(surveyFeatureModelArr);

                                                        // The two FeatureFilterCallback instances differ
                                                        // only in kind, 0 and 1; they and
                                                        // NoFeatureSelectedCheck each hold this dialog and
                                                        // go to the adapter together.
                                                        FeatureFilterCallback filterCallback = new FeatureFilterCallback(this, 0);
                                                        NoFeatureSelectedCheck singleArgCallback = new NoFeatureSelectedCheck(this);
                                                        FeatureFilterCallback filterCallback2 = new FeatureFilterCallback(this, 1);
                                                        SurveyFeatureAdapter surveyFeatureAdapter = new SurveyFeatureAdapter(arrayL, filterCallback, singleArgCallback, filterCallback2);
                                                        this.adapter = surveyFeatureAdapter;
                                                        // Two columns with the default span size of 1, so
                                                        // the four features show as two rows of two.
                                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2);
                                                        SurveyBinding feedBinding3 = this.binding;
                                                        // These checks follow the lateinit pattern; binding
                                                        // was assigned earlier on this path, so they pass
                                                        // here.
                                                        if (feedBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) feedBinding3.itemList).setLayoutManager(gridLayoutManager);
                                                        SurveyBinding feedBinding4 = this.binding;
                                                        if (feedBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) feedBinding4.itemList).setAdapter(surveyFeatureAdapter);
                                                        SurveyBinding feedBinding5 = this.binding;
                                                        if (feedBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((AppCompatButton) feedBinding5.owner).setOnClickListener(new DialogClickListener(this, 0));
                                                        SurveyBinding feedBinding6 = this.binding;
                                                        if (feedBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageView) feedBinding6.imageTop).setOnClickListener(new DialogClickListener(this, 1));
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


        // Reached only when a lookup returned null; i still holds that view's id, so a missing
        // RecyclerView is reported by the resource name of rv.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));


    }


    /**
     * Swaps the submit button and the progress bar. true hides the button as INVISIBLE (4) and
     * shows the bar as VISIBLE (0); false shows the button and hides the bar as GONE (8). It
     * throws if called before onCreate.
     */
    public final void setLoading(boolean isLoading) {
        SurveyBinding feedBinding = this.binding;
        if (feedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton appCompatButton = (AppCompatButton) feedBinding.owner;
        int i = 0;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnSubmit");
        // INVISIBLE rather than GONE keeps the button's layout space, so the layout doesn't shift
        // while loading.
        appCompatButton.setVisibility(isLoading ? 4 : 0);
        SurveyBinding feedBinding4 = this.binding;
        if (feedBinding4 != null) {
            ProgressBar progressBar = (ProgressBar) feedBinding4.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // i starts as VISIBLE and becomes GONE only when loading ends, so the bar always shows
            // the opposite state to the button.
            if (!isLoading) {
                i = 8;
            }
            progressBar.setVisibility(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Reads isEnabled once, so the background reflects the state at the time of the call and is
     * not updated if enabled changes later; it throws if binding is still null.
     */
    public final void applySubmitButtonStyle() {
        SurveyBinding feedBinding = this.binding;
        if (feedBinding != null) {
            AppCompatButton b = (AppCompatButton) feedBinding.owner;
            Drawable drawable;
            // Enabled buttons get a vertical gradient, disabled ones a flat background
            if (b.isEnabled()) {
                // The gradient runs from second_color at the top to btn_white at the bottom and is
                // built fresh on each call.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{b.getContext().getColor(R.color.second_color), b.getContext().getColor(R.color.btn_white)});
                // getDimension returns dp_25 already converted to pixels for the display density.
                gradientDrawable.setCornerRadius(b.getContext().getResources().getDimension(R.dimen.dp_25));
                drawable = gradientDrawable;
            } else {
                // getDrawable may return null, and setBackground then clears the background.
                drawable = ContextCompat.getDrawable(b.getContext(), R.drawable.button_back_lite);
            }
            b.setBackground(drawable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * A constant 0, assigned in the static block below rather than inline.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
