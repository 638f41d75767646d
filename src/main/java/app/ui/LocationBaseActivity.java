/*
 * Builds the shared screen logic for an activity that puts the current location onto one of six
 * template overlays (ids 0 to 5), with tabbed option pages and a preview image. The flow is:
 * requestLocationPermission starts location updates, initData loads the default template through
 * the MapViewModel, and observeViewModel routes LiveData changes into LocationCallbackHandler
 * instances. Those handlers and loadLocationData then call updateLayoutVisibility, which shows one
 * template root, fills its texts from the shared location field and starts a map load. Every view
 * method goes through getBinding, so a subclass must assign binding before any of them runs.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.ClockCardBinding;
import app.binding.MainScreenBinding;
import app.binding.TemplateStorage;
import app.location.tasks.LoadDefaultTemplate;
import app.location.tasks.MapViewModel;
import app.screens.RecyclerFragment;
import app.screens.SettingsSwitchFragment;
import app.screens.ToggleFragmentOne;
import app.screens.ToggleFragmentTwo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;

import coroutines.CoroutineBuilders;
import callbacks.ActivityResultHandler;
import dispatch.TaskDispatchers;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.list.TemplateOptionsAdapter;
import expressions.ExpressionStateWriter;
import ui.list.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base whose mutable public fields (location, templateOptions, the show flags) are shared
 * state. The handlers created with this activity read and write them, and the static helpers take
 * the activity as a parameter to use them.
 */
public abstract class LocationBaseActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;

    {
        new ArrayList<>();
    }

    /**
     * Must be assigned, usually by the subclass, before getBinding or any method that calls it is
     * used; otherwise getBinding throws.
     */
    public MainScreenBinding binding;
    public GoogleMap googleMap;
    /**
     * Null means no custom template image; updateLayoutVisibility then falls back to the
     * template's own drawable resource.
     */
    public String templateImagePath;
    /**
     * Starts at -1, so it matches no tab index until a value is stored.
     */
    public int selectedTab = -1;
    public TemplateOptionsAdapter socialAdapter;
    /**
     * Its getTempId() picks which of the six template layouts is shown; when it is null, or the id
     * is outside 0 to 5, the template-specific branches below do nothing.
     */
    public TemplatesOptionsModel templateOptions;
    /**
     * All start true, so every field of a template is visible until an observer or handler clears
     * one; applyTemplateVisibility reads them.
     */
    public boolean showAddress = true, showLatitude = true, showLongitude = true;
    /**
     * Current location used for all overlay texts; null makes setLocationTexts show placeholders.
     */
    public MyLocation location;
    /**
     * When set, loadLocationData builds location from its comma-separated latLong instead of
     * waiting for live updates.
     */
    public LocationAddressModel savedAddress;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the view model must first be read from one
     * thread, normally the main thread through getViewModel.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelLazy(1, this));
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires for registerForActivityResult.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 25));


    /**
     * Asks for fine location only when it is missing, passing one handler for the result and a
     * LocationSettingsPrompt to AppUtils. When the permission is already held, it goes straight to
     * creating a location update callback.
     */
    public final void requestLocationPermission() {
        if (!AppUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            AppUtils.requestPermission(
                this,
                new LocationCallbackHandler(this, 1),
                new LocationSettingsPrompt(this),
                "android.permission.ACCESS_FINE_LOCATION"
            );
        } else {
            // The callback object is not stored; only its constructor runs here, with a handler
            // built on the integer 8.
            new LocationUpdateCallback(this, true, new LocationCallbackHandler(this, 8));
        }
    }

    /**
     * Returns the layout binding or throws UninitializedPropertyAccessException naming "binding"
     * when it was never set.
     */
    public final MainScreenBinding getBinding() {
        MainScreenBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // Intrinsics always throws here, so the following throw null is never reached; it only
            // ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The first call creates the view model through ActivityViewModelLazy; later calls return the
     * same instance.
     */
    public final MapViewModel getViewModel() {
        return (MapViewModel) viewModel.getValue();
    }

    /**
     * Creates the template options adapter before loading anything, so the callback that receives
     * the default template has an adapter to work with.
     */
    public final void initData() {
        socialAdapter = new TemplateOptionsAdapter(new LocationCallbackHandler(this, 2));
        MapViewModel viewModel = getViewModel();
        SocialListCallback callback = new SocialListCallback(this);
        // Runs LoadDefaultTemplate on TaskDispatchers.background inside the view model scope, so
        // the work outlives a configuration change and is cancelled only when the view model is
        // cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), TaskDispatchers.background, 0, new LoadDefaultTemplate(viewModel, callback, null), 2);
    }

    /**
     * Observes the three show flags, the selected tab and the location data, each through its own
     * LocationCallbackHandler built with a different integer. Because the activity is the
     * lifecycle owner, LiveData removes the observers when it is destroyed. Calling this twice
     * registers a second set of observers.
     */
    public final void observeViewModel() {
        getViewModel().uiState.addressShown.observe(this, new ObserverCallbackWrapper(new LocationCallbackHandler(this, 3), 0));
        getViewModel().uiState.latitudeShown.observe(this, new ObserverCallbackWrapper(new LocationCallbackHandler(this, 4), 0));
        getViewModel().uiState.longitudeShown.observe(this, new ObserverCallbackWrapper(new LocationCallbackHandler(this, 5), 0));
        getViewModel().uiState.selectedTab.observe(this, new ObserverCallbackWrapper(new LocationCallbackHandler(this, 6), 0));
        getViewModel().locationData.observe(this, new ObserverCallbackWrapper(new LocationCallbackHandler(this, 7), 0));
    }

    /**
     * Builds a four-page pager whose tab titles come from string resources, then links the
     * TabLayout to it.
     */
    public final void setupTabs() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // The adapter is set on the pager before setupWithViewPager, so the tabs are created from
        // it at once. An offscreen limit of 5 is more than the three neighbours any of the four
        // pages can have, so all pages stay alive while swiping.
        FragmentTabAdapter adapter = new FragmentTabAdapter(supportFragmentManager);
        adapter.addFragment(new RecyclerFragment(), getResources().getString(2131952200));
        adapter.addFragment(new SettingsSwitchFragment(), getResources().getString(2131951652));
        adapter.addFragment(new ToggleFragmentOne(), getResources().getString(2131952157));
        adapter.addFragment(new ToggleFragmentTwo(), getResources().getString(2131952174));

        ((ViewPager) getBinding().firstText).setAdapter(adapter);
        ((TabLayout) getBinding().bindingSection).setupWithViewPager((ViewPager) getBinding().firstText);
        ((ViewPager) getBinding().firstText).setOffscreenPageLimit(5);
    }

    /**
     * Shows the customization layout and hides the templates list; showTemplatesView does the
     * reverse, so only one of the two is visible after either call.
     */
    public final void showCustomizationView() {
        RecyclerView templatesRecycler = (RecyclerView) getBinding().secondText;
        AppUtils.hide(templatesRecycler);

        ConstraintLayout customizationView = (ConstraintLayout) getBinding().bottomLayout;
        AppUtils.show(customizationView);
    }

    /**
     * A non-null path wins and is loaded with Glide; otherwise the drawable resource is set
     * directly. When both are null the image keeps whatever it already shows.
     */
    public final void loadTemplateImage(String imagePath, Integer drawableResId) {
        if (imagePath != null) {
            com.bumptech.glide.Glide.with(this).load(imagePath).into((AppCompatImageView) getBinding().firstIcon);
        } else if (drawableResId != null) {
            ((AppCompatImageView) getBinding().firstIcon).setImageResource(drawableResId.intValue());
        }
    }

    public final void showTemplatesView() {
        RecyclerView templatesRecycler = (RecyclerView) getBinding().secondText;
        AppUtils.show(templatesRecycler);

        ConstraintLayout customizationView = (ConstraintLayout) getBinding().bottomLayout;
        AppUtils.hide(customizationView);
    }

    /**
     * Fills any non-null view from the shared location; a null view is skipped, which lets callers
     * update just some fields. Without a location, isForEditing picks the placeholder: for
     * example, editing gives address "", latitude "0.0", longitude "0.0" and altitude "", while
     * not editing gives the same string resource for address, latitude and longitude. With a
     * location, 12.5 becomes "12.5".
     */
    public final void setLocationTexts(TextView textAddress, TextView textLat, TextView textLon, TextView textAlt, boolean isForEditing) {
        if (textAddress != null) {
            String addressText;
            MyLocation loc = location;
            if (loc != null) {
                addressText = loc.getAddress(); // Get the address string
            } else {
                // Editing shows an empty address so the user can type one, instead of the
                // placeholder resource.
                addressText = isForEditing ? "" : getString(2131952163);
            }
            textAddress.setText(addressText);
        }
        if (textLat != null) {
            MyLocation currentLocation = location;
            // Starts at "0.0" and stays there only when there is no location and the text is for
            // editing.
            String latText = "0.0";
            if (currentLocation != null) {
                latText = String.valueOf(currentLocation.getLat());
            } else if (!isForEditing) {
                latText = getString(2131952163);
            }
            textLat.setText(latText);
        }
        if (textLon != null) {

            MyLocation location = this.location;
            String text;
            if (location != null) {
                double d = location.getLon();
                text = String.valueOf(d);
            } else if (isForEditing) {
                String none = "0.0";
                text = none;
            } else {
                text = getString(2131952163);
            }
            // Set the longitude text
            ((TextView) textLon).setText(text);
        }

        if (textAlt != null) {

            // Altitude has no resource placeholder: without a location it is always set to the
            // empty string, whatever isForEditing is.
            String text="";

            MyLocation loc = location;
            if (loc != null) {
                double alt = loc.getAltitude();
                String newText = String.valueOf(alt);
                if (newText != null) {
                    text = newText;
                }
            }
            // Set the altitude text
            textAlt.setText(text);
        }
    }

    /**
     * Starts MapLocationLoader with the given image and progress views in the activity's
     * lifecycleScope, so the load is cancelled when the activity is destroyed.
     */
    public final void loadMap(ShapeableImageView imageView, ProgressBar progressBar) {
        LifecycleOwner lifecycleOwner = this;
        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        // No dispatcher is passed, so the coroutine runs in the scope's own context.
        CoroutineBuilders.launch(coroutineScope, null, 0, new MapLocationLoader(this, imageView, progressBar, null), 3);
    }

    /**
     * Applies the three show flags to the fields of the currently selected template without
     * changing which template root is visible; updateLayoutVisibility does that. Templates 0, 3, 4
     * and 5 also restart the map load, while 1 and 2 do not. A null or unknown template id leaves
     * every view unchanged.
     */
    public static final void applyTemplateVisibility(LocationBaseActivity activity) {
        TemplatesOptionsModel templateOptions = activity.templateOptions;
        Integer tempId = (templateOptions != null) ? templateOptions.getTempId() : null;

        // Template 0: each flag toggles its matching view in the rightImage layout, then the map
        // is reloaded.
        if (tempId != null && tempId == 0) {
            if (activity.showAddress) {
                TextView textView = ((TemplateStorage) activity.getBinding().rightImage).addressView;
                AppUtils.show(textView);
            } else {
                TextView textView = ((TemplateStorage) activity.getBinding().rightImage).addressView;
                AppUtils.hide(textView);
            }
            if (activity.showLatitude) {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().rightImage).latitudeView;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().rightImage).latitudeView;
                AppUtils.hide(textView);
            }
            if (activity.showLongitude) {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().rightImage).longitudeView;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().rightImage).longitudeView;
                AppUtils.hide(textView);
            }
            ShapeableImageView imageView = (ShapeableImageView) ((TemplateStorage) activity.getBinding().rightImage).mapView;
            ProgressBar progressBar = (ProgressBar) ((TemplateStorage) activity.getBinding().rightImage).mapProgress;
            activity.loadMap(imageView, progressBar);
        } else if (tempId != null && tempId == 1) {
            TextView textView = (TextView) ((ExpressionStateWriter) activity.getBinding().extraLayout).addressView;
            if (activity.showAddress) {
                AppUtils.show(textView);
            } else {
                AppUtils.hide(textView);
            }
        } else if (tempId != null && tempId == 2) {
            if (activity.showAddress) {
                TextView textView = ((TemplateStorage) activity.getBinding().contentFrame).addressView;
                AppUtils.show(textView);
            } else {
                TextView textView = ((TemplateStorage) activity.getBinding().contentFrame).addressView;
                AppUtils.hide(textView);
            }
            if (activity.showLatitude) {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().contentFrame).latitudeView;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().contentFrame).latitudeView;
                AppUtils.hide(textView);
            }
            boolean showLongitude = activity.showLongitude;
            TextView textView = (TextView) ((TemplateStorage) activity.getBinding().contentFrame).longitudeView;
            if (showLongitude) {
                AppUtils.show(textView);
            } else {
                AppUtils.hide(textView);
            }
        } else if (tempId != null && tempId == 3) {
            if (activity.showAddress) {
                TextView textView = (TextView) ((com.google.android.material.datepicker.d) activity.getBinding().secondIcon).i;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((com.google.android.material.datepicker.d) activity.getBinding().secondIcon).i;
                AppUtils.hide(textView);
            }
            ShapeableImageView imageView = (ShapeableImageView) ((com.google.android.material.datepicker.d) activity.getBinding().secondIcon).f;
            ProgressBar progressBar = (ProgressBar) ((com.google.android.material.datepicker.d) activity.getBinding().secondIcon).h;
            activity.loadMap(imageView, progressBar);
        } else if (tempId != null && tempId == 4) {
            if (activity.showAddress) {
                TextView textView = ((ClockCardBinding) activity.getBinding().thirdIcon).tvAddress;
                AppUtils.show(textView);
            } else {
                TextView textView = ((ClockCardBinding) activity.getBinding().thirdIcon).tvAddress;
                AppUtils.hide(textView);
            }
            if (activity.showLatitude) {
                TextView textView = (TextView) ((ClockCardBinding) activity.getBinding().thirdIcon).tvLat;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((ClockCardBinding) activity.getBinding().thirdIcon).tvLat;
                AppUtils.hide(textView);
            }
            if (activity.showLongitude) {
                TextView textView = (TextView) ((ClockCardBinding) activity.getBinding().thirdIcon).tvLon;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((ClockCardBinding) activity.getBinding().thirdIcon).tvLon;
                AppUtils.hide(textView);
            }
            ShapeableImageView imageView = (ShapeableImageView) ((ClockCardBinding) activity.getBinding().thirdIcon).mapView;
            ProgressBar progressBar = (ProgressBar) ((ClockCardBinding) activity.getBinding().thirdIcon).progressBar;
            activity.loadMap(imageView, progressBar);
        } else if (tempId != null && tempId == 5) {
            if (activity.showAddress) {
                TextView textView = ((TemplateStorage) activity.getBinding().guideline).addressView;
                AppUtils.show(textView);
            } else {
                TextView textView = ((TemplateStorage) activity.getBinding().guideline).addressView;
                AppUtils.hide(textView);
            }
            if (activity.showLatitude) {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().guideline).altitudeView;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().guideline).altitudeView;
                AppUtils.hide(textView);
            }
            if (activity.showLongitude) {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().guideline).latitudeView;
                AppUtils.show(textView);
            } else {
                TextView textView = (TextView) ((TemplateStorage) activity.getBinding().guideline).latitudeView;
                AppUtils.hide(textView);
            }
            ShapeableImageView imageView = (ShapeableImageView) ((TemplateStorage) activity.getBinding().guideline).mapView;
            ProgressBar progressBar = (ProgressBar) ((TemplateStorage) activity.getBinding().guideline).mapProgress;
            activity.loadMap(imageView, progressBar);
        }
    }

    // Shows only the layout of the selected template and fills in its location texts
    public final void updateLayoutVisibility(boolean isForEditing) {
        // Each branch shows exactly one of the six template roots and hides the other five, so
        // switching templates never leaves two overlays visible. It then calls setLocationTexts
        // with that template's views and, for templates 0, 3, 4 and 5, loadMap.
        TemplatesOptionsModel templateOptions = this.templateOptions;
        Integer tempId = (templateOptions != null) ? templateOptions.getTempId() : null;

        // Template 0 is the only one that also fills an altitude view.
        if (tempId != null && tempId == 0) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.show(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.hide(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.hide(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.hide(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.hide(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.hide(root6);

            TemplateStorage prWorkSpec2 = (TemplateStorage)getBinding().rightImage;

            Object imageView = prWorkSpec2.mapView;


            // When showAddress is false the address view is passed as null, so setLocationTexts
            // leaves its old text in place.
            setLocationTexts(
                showAddress ? ((TemplateStorage) getBinding().rightImage).addressView :
                    null,
                (TextView) ((TemplateStorage) getBinding().rightImage).latitudeView,
                (TextView) ((TemplateStorage) getBinding().rightImage).longitudeView,
                (TextView) (((TemplateStorage) getBinding().rightImage)).altitudeView,
                isForEditing
            );

            ShapeableImageView imageView2 = (ShapeableImageView) (((TemplateStorage) getBinding().rightImage)).mapView;
            ProgressBar progressBar = (ProgressBar) (((TemplateStorage) getBinding().rightImage)).mapProgress;
            loadMap(imageView2, progressBar);

        } else if (tempId != null && tempId == 1) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.hide(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.show(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.hide(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.hide(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.hide(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.hide(root6);
            // Template 1 receives only an address; its other location texts are never written.
            setLocationTexts((TextView) ((ExpressionStateWriter) getBinding().extraLayout).addressView, null, null, null, isForEditing);
        } else if (tempId != null && tempId == 2) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.hide(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.hide(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.show(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.hide(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.hide(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.hide(root6);

            ((TemplateStorage) getBinding().contentFrame).tvDateTime.setTextColor(-16777216);
            // Just before this call, template 2 sets a fixed color on tvDateTime. It passes no
            // altitude view, so no altitude text is written for it.
            setLocationTexts(
                (TextView) ((TemplateStorage) getBinding().contentFrame).addressView,
                (TextView) ((TemplateStorage) getBinding().contentFrame).latitudeView,
                (TextView) ((TemplateStorage) getBinding().contentFrame).longitudeView,
                null,
                isForEditing
            );

        } else if (tempId != null && tempId == 3) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.hide(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.hide(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.hide(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.show(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.hide(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.hide(root6);

            com.google.android.material.datepicker.d cFrag = (com.google.android.material.datepicker.d)getBinding().secondIcon;
            Object imageView3 = cFrag.f;

            // Template 3 passes a single view from the secondIcon binding as the address target,
            // so only address text is written.
            setLocationTexts((TextView) ((com.google.android.material.datepicker.d) getBinding().secondIcon).i, null, null, null, isForEditing);
            ShapeableImageView imageView4 = (ShapeableImageView) ((com.google.android.material.datepicker.d) getBinding().secondIcon).f;
            ProgressBar progressBar = (ProgressBar) ((com.google.android.material.datepicker.d) getBinding().secondIcon).h;
            loadMap(imageView4, progressBar);


        } else if (tempId != null && tempId == 4) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.hide(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.hide(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.hide(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.hide(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.show(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.hide(root6);

            ClockCardBinding startFromRootSpec = (ClockCardBinding)getBinding().thirdIcon;

            ImageView tvDate = startFromRootSpec.mapView;
            // Template 4 fills address, latitude and longitude but not altitude, then loads the
            // map into its own mapView and progressBar.
            setLocationTexts(
                (TextView) ((ClockCardBinding) getBinding().thirdIcon).tvAddress,
                (TextView) ((ClockCardBinding) getBinding().thirdIcon).tvLat,
                (TextView) ((ClockCardBinding) getBinding().thirdIcon).tvLon,
                null,
                isForEditing
            );
            ShapeableImageView imageView5 = (ShapeableImageView) ((ClockCardBinding) getBinding().thirdIcon).mapView;
            ProgressBar progressBar = (ProgressBar) ((ClockCardBinding) getBinding().thirdIcon).progressBar;
            loadMap(imageView5, progressBar);


        } else if (tempId != null && tempId == 5) {
            ConstraintLayout root = ((TemplateStorage) getBinding().rightImage).getRoot();
            AppUtils.hide(root);

            ConstraintLayout root2 = ((ExpressionStateWriter) getBinding().extraLayout).getRoot();
            AppUtils.hide(root2);

            ConstraintLayout root3 = ((TemplateStorage) getBinding().contentFrame).getRoot();
            AppUtils.hide(root3);

            ConstraintLayout root4 = ((com.google.android.material.datepicker.d) getBinding().secondIcon).b();
            AppUtils.hide(root4);

            ConstraintLayout root5 = ((ClockCardBinding) getBinding().thirdIcon).rootView;
            AppUtils.hide(root5);

            ConstraintLayout root6 = ((TemplateStorage) getBinding().guideline).getRoot();
            AppUtils.show(root6);

            TemplateStorage prWorkSpec2 = (TemplateStorage)getBinding().guideline;

            Object imgMap = prWorkSpec2.mapView;


            // The second slot, which receives latitude text, is altitudeView, and the third slot,
            // which receives longitude text, is latitudeView.
            setLocationTexts(
                (TextView) ((TemplateStorage) getBinding().guideline).addressView,
                (TextView) ((TemplateStorage) getBinding().guideline).altitudeView,
                (TextView) ((TemplateStorage) getBinding().guideline).latitudeView,
                null,
                isForEditing
            );
            ShapeableImageView imageView6 = (ShapeableImageView) ((TemplateStorage) getBinding().guideline).mapView;
            ProgressBar progressBar = (ProgressBar) ((TemplateStorage) getBinding().guideline).mapProgress;
            loadMap(imageView6, progressBar);


        }

        // Runs after every branch, including an unknown id. With no custom path it loads the
        // template's drawable through the resource branch of loadTemplateImage. If
        // getTemplateImage() is also null, nothing changes.
        if (templateImagePath == null) {
            TemplatesOptionsModel options = this.templateOptions;
            if (options != null) {
                loadTemplateImage(null, options.getTemplateImage());
            }
        }
    }

    /**
     * Makes sure a location exists before laying out the template: either it waits for live data,
     * or it derives the location from the saved address and then refreshes the layout in
     * non-editing mode.
     */
    public static final void loadLocationData(LocationBaseActivity activity) {
        LocationAddressModel locationAddressModel = activity.savedAddress;
        // With nothing to show yet, it adds an observer (handler integer 0) and returns without
        // touching the layout. This observer is in addition to the one observeViewModel adds for
        // the same LiveData.
        if (locationAddressModel == null && activity.location == null) {
            activity.getViewModel().locationData.observe(
                activity,
                new ObserverCallbackWrapper(new LocationCallbackHandler(activity, 0), 0)
            );
            return;
        }
        if (locationAddressModel != null) {
            String latLong = locationAddressModel.getLatLong();
            if (latLong != null) {
                // Expects latLong as at least two comma-separated numbers, with limit 0 keeping
                // every part. For example, "12.34, 56.78" gives ["12.34", " 56.78"], and
                // parseDouble ignores the surrounding space. A value without a comma makes
                // str.get(1) throw, and a non-number makes parseDouble throw.
                List str = StringsKt.split(
                    latLong,
                    new String[]{","}, false, 0
                );
                LocationAddressModel addressModel = activity.savedAddress;
                Intrinsics.checkNotNull(addressModel);
                String address = addressModel.getAddress();
                Intrinsics.checkNotNull(address);
                // The first parsed part becomes the second constructor argument and the second
                // part the third, with fixed 0L and 0.0 for the last two. A null saved address
                // string fails checkNotNull above with an exception.
                activity.location = new MyLocation(
                    address,
                    Double.parseDouble((String) str.get(0)),
                    Double.parseDouble((String) str.get(1)),
                    0L,
                    0.0
                );
            }
        }
        // Also reached when a saved address has no latLong; location then keeps its previous
        // value, possibly null, and the template shows placeholders.
        activity.updateLayoutVisibility(false);
    }

}
