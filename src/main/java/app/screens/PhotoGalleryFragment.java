/*
 * Shows the files of the DCIM/MapCamera folder under external storage as a grid, and lets the user
 * go back, clear a selection, confirm a delete or share the listed files. onCreateView binds the
 * required views into a GalleryBinding. onViewCreated then wires the click targets to onClick,
 * builds the grid and its GalleryAdapter, and observes the view model's galleryItems LiveData. It
 * also lists the folder through loadDeviceMedia, whose sorted result reaches updateGalleryList.
 * updateGalleryList refills the adapter and switches between the no-data text and the ad view, so
 * binding must exist before any list arrives.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.GalleryBinding;
import app.location.tasks.GalleryViewModel;
import app.ui.ObserverCallbackWrapper;
import kotlin.jvm.functions.Function1;
import app.helper.ActivityHelper;
import layouts.HomeHeaderBinding;
import kotlin.Lazy;
import ui.list.GalleryAdapter;
import ui.overlay.FileComparator;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.SpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryFragment extends BaseAdFragment implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Set in onCreateView; read it through getBinding, which throws instead of returning null.
     */
    public GalleryBinding binding;
    /**
     * Created in onViewCreated; updateGalleryList and clearSelection skip the adapter while it is
     * still null.
     */
    public GalleryAdapter adapter;
    /**
     * The delete and share actions in onClick do nothing while this is null or empty.
     */
    public ArrayList<MyGallary> galleryItems;
    public boolean selectionEnabled;
    public Uri pendingPhotoUri;
    /**
     * Holds the GalleryViewModel; its value is first read in onViewCreated, where the galleryItems
     * LiveData is observed.
     */
    public final Lazy viewModelLazy;
    /**
     * Registered in the constructor because androidx accepts registerForActivityResult only before
     * the fragment is created; launch results go to GalleryDeleteResultCallback.
     */
    public final ActivityResultLauncher intentSenderLauncher;

    public PhotoGalleryFragment() {
        FragmentHostGetter hostGetter = new FragmentHostGetter(this, 1);
        // The host getter and the initializer both take this fragment and the number 1, and the
        // returned value is kept as the Lazy read in onViewCreated.
        viewModelLazy = t9.a_2.X0(qd.g_2.NONE, new ViewModelInitializer(this, hostGetter, 1));

        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new GalleryDeleteResultCallback(this));

        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        intentSenderLauncher = registerForActivityResult;
    }

    /**
     * Refills the adapter from list and toggles the no-data text and the ad view. A null list
     * empties the adapter but does not count as empty, so the no-data text is hidden and the ad
     * view shown. An empty list shows the no-data text and hides the ad view. A list of three
     * files shows three cells plus the ad view. The views are toggled even when the adapter is
     * null, but getBinding throws if the view was never created.
     */
    public static final void updateGalleryList(PhotoGalleryFragment fragment, List list) {
        GalleryAdapter galleryAdapter = fragment.adapter;
        if (galleryAdapter != null) {
            ArrayList items = galleryAdapter.items;
            // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged
            // redraws every cell because no finer change is reported.
            items.clear();
            if (list != null) {
                items.addAll((Collection) list);
            }
            galleryAdapter.notifyDataSetChanged();
        }
        boolean noData = false;
        if (list != null) {
            if (list.isEmpty()) {
                noData = true;
            }
        }
        if (noData) {
            TextView tvNoDataFound = (TextView) fragment.getBinding().tvNoDataFound;
            Intrinsics.checkNotNullExpressionValue(tvNoDataFound, "tvNoDataFound");
            AppUtils.show(tvNoDataFound);
            IkmWidgetAdView adsView = (IkmWidgetAdView) fragment.getBinding().adsView;
            Intrinsics.checkNotNullExpressionValue(adsView, "adsView");
            AppUtils.hide(adsView);
            return;
        }
        TextView tvNoDataFound = (TextView) fragment.getBinding().tvNoDataFound;
        Intrinsics.checkNotNullExpressionValue(tvNoDataFound, "tvNoDataFound");
        AppUtils.hide(tvNoDataFound);
        IkmWidgetAdView adsView = (IkmWidgetAdView) fragment.getBinding().adsView;
        Intrinsics.checkNotNullExpressionValue(adsView, "adsView");
        AppUtils.show(adsView);
    }

    /** The same for this fragment; ScreenEventHandler hands its loaded lists here. */
    public final void updateGalleryList(List list) {
        updateGalleryList(this, list);
    }

    /**
     * Leaves selection mode. Each selected item has its flag reset before the selected list is
     * emptied, so the same objects still held in the main list do not stay marked. The two card
     * views are switched whether or not an adapter exists.
     */
    public final void clearSelection() {
        GalleryAdapter galleryAdapter = this.adapter;
        if (galleryAdapter != null) {
            ArrayList<MyGallary> selectedItems = galleryAdapter.selectedItems;
            for (MyGallary item : selectedItems) {
                item.setSelected(false);
            }
            selectedItems.clear();
            galleryAdapter.selectionMode = false;
            galleryAdapter.notifyDataSetChanged();
        }
        ((CardView) this.getBinding().cardB).setVisibility(View.GONE);
        ((CardView) this.getBinding().progressBar).setVisibility(View.VISIBLE);
    }

    /**
     * Lists the folder synchronously on the calling thread and hands the sorted list to callback.
     * callback must be a ScreenEventHandler, or the cast throws ClassCastException. When listFiles
     * returns null, as for a missing folder or an I/O error, the method returns without calling
     * back, and the grid keeps its current contents.
     */
    public final void loadDeviceMedia(Function1 callback) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String folderPath = Intrinsics.stringPlus(externalStorageDirectory != null ? externalStorageDirectory.getAbsolutePath() : null, "/DCIM/MapCamera/");
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            return;
        }
        ArrayList<MyGallary> list = new ArrayList<>();
        // Every entry, subfolders included, becomes a MyGallary built from its name, absolute
        // path, length in bytes, last-modified time and false.
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            long length = file.length();
            long lastModified = file.lastModified();
            list.add(new MyGallary(name, absolutePath, length, lastModified, false));
        }

        // sortedWith returns a new list ordered by FileComparator(4) and leaves list as it was.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new FileComparator(4));
        ((ScreenEventHandler) callback).invoke(sorted);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has set binding;
     * the throw null after it is never reached.
     */
    public final GalleryBinding getBinding() {
        GalleryBinding feedBinding = this.binding;
        if (feedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return feedBinding;
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // This id is the one onCreateView binds as backButton. It pops the activity's fragment
        // back stack, and nothing happens when the fragment has no activity.
        if (id != null && id.intValue() == 2131362118) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
        } else if (id != null && id.intValue() == 2131362126) {
            Collection items = galleryItems;
            // The confirmation dialog is offered only when there is at least one listed item; its
            // two buttons go to ActionClickListener with 0 and 1.
            if (items != null && !items.isEmpty()) {
                // The dialog layout is inflated with no parent, and its two buttons get listeners
                // before it is shown.
                HomeHeaderBinding dialogBinding = HomeHeaderBinding.bind(LayoutInflater.from(getActivity()).inflate(2131558599, null, false));
                ((AppCompatButton) dialogBinding.primaryButton).setOnClickListener(new ActionClickListener(this, 0));
                ((AppCompatButton) dialogBinding.secondaryButton).setOnClickListener(new ActionClickListener(this, 1));
                if (ActivityHelper.showDialog(ActivityHelper.of(getActivity()), dialogBinding.getRoot(), true) != null) {
                    ActivityHelper.showExistingDialog();
                }
            }
        } else if (id != null && id.intValue() == 2131362148) {
            // This branch handles the view bound as shareButton. It acts only on a non-empty
            // galleryItems and shares the path of every entry in that list.
            Collection items = galleryItems;
            if (items != null && !items.isEmpty()) {
                ArrayList<String> paths = new ArrayList<>();
                Iterable<MyGallary> selected = galleryItems;
                if (selected != null) {
                    for (MyGallary item : selected) {
                        paths.add(item.getPath());
                    }
                }
                Context activity = getActivity();
                if (activity != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URIs built below.
                    intent.setFlags(1);
                    int size = paths.size();
                    for (int i = 0; i < size; i++) {
                        // The FileProvider authority is the package name plus .provider and must
                        // match the provider declared in the manifest. getUriForFile throws
                        // IllegalArgumentException for a file outside the provider's configured
                        // paths.
                        uris.add(FileProvider.getUriForFile(activity, Intrinsics.stringPlus(activity.getPackageName(), ".provider"), new File(paths.get(i))));
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // The chooser gets FLAG_ACTIVITY_NEW_TASK before it is started.
                    activity.startActivity(Intent.createChooser(intent, "Share").addFlags(268435456));
                }
                // The selection is cleared after sharing, even when there was no activity to share
                // from.
                clearSelection();
            }
        } else if (id != null && id.intValue() == 2131362122) {
            // The view bound as closeButton only leaves selection mode.
            clearSelection();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Clears FLAG_FULLSCREEN on the host window so this screen is not shown
                // fullscreen. The step is skipped when there is no activity or window.
                window.clearFlags(1024);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        View view = inflater.inflate(2131558434, null, false);
        // missingId moves to each id just before its lookup, so the exception after the nesting
        // names the first view that is absent. For example, if every view up to the share button
        // exists and that one does not, the message names resource 2131362148.
        int missingId = 2131361933;
        IkmWidgetAdView adsView = (IkmWidgetAdView) ViewBindings.findChildViewById(view, 2131361933);
        if (adsView != null) {
            missingId = 2131362118;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362118);
            if (backButton != null) {
                missingId = 2131362122;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131362122);
                if (closeButton != null) {
                    missingId = 2131362126;
                    AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362126);
                    if (deleteButton != null) {
                        missingId = 2131362148;
                        AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362148);
                        if (shareButton != null) {
                            missingId = 2131362248;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362248);
                            if (frameLayout != null) {
                                missingId = 2131362324;
                                CardView firstCard = (CardView) ViewBindings.findChildViewById(view, 2131362324);
                                if (firstCard != null) {
                                    missingId = 2131363323;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363323);
                                    if (recyclerView != null) {
                                        missingId = 2131363359;
                                        CardView secondCard = (CardView) ViewBindings.findChildViewById(view, 2131363359);
                                        if (secondCard != null) {
                                            missingId = 2131363588;
                                            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131363588);
                                            if (firstTextView != null) {
                                                missingId = 2131363598;
                                                TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131363598);
                                                if (secondTextView != null) {
                                                    missingId = 2131363606;
                                                    TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, 2131363606);
                                                    if (thirdTextView != null) {
                                                        // binding is set only when all twelve child views
                                                        // exist; GalleryBinding receives them in lookup
                                                        // order after the root.
                                                        binding = new GalleryBinding((ConstraintLayout) view, adsView, backButton, closeButton,
                                                                deleteButton, shareButton, frameLayout, firstCard, recyclerView, secondCard,
                                                                firstTextView, secondTextView, thirdTextView);
                                                        ConstraintLayout root = getBinding().getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The root is made focusable in touch mode and given focus so that it receives key events,
        // which BackKeyListener depends on.
        View view2 = getView();
        if (view2 != null) {
            view2.setFocusableInTouchMode(true);
        }
        View view3 = getView();
        if (view3 != null) {
            view3.requestFocus();
        }
        View view4 = getView();
        if (view4 != null) {
            view4.setOnKeyListener(new BackKeyListener(this));
        }
        ((ImageView) getBinding().imageTop).setOnClickListener(this);
        ((ImageView) getBinding().imageSecondary).setOnClickListener(this);
        ((AppCompatImageView) getBinding().editField).setOnClickListener(this);
        ((AppCompatImageView) getBinding().cardA).setOnClickListener(this);
        // Four grid columns in landscape, three otherwise
        Context activity = getActivity();
        // With no activity, the grid falls back to three columns.
        int spanCount = (activity != null && activity.getResources().getConfiguration().orientation == 2) ? 4 : 3;
        ((RecyclerView) getBinding().itemList).setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // The adapter is created and attached before the LiveData observer and loadDeviceMedia
        // run, because updateGalleryList skips the adapter while it is null and that list would
        // never be shown.
        adapter = new GalleryAdapter(new ScreenEventHandler(this, 4), new ScreenEventHandler(this, 5));
        ((RecyclerView) getBinding().itemList).setAdapter(adapter);
        // getResources needs the fragment to be attached, which holds by the time onViewCreated
        // runs.
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165427);
        ((RecyclerView) getBinding().itemList).addItemDecoration(new SpacingItemDecoration(dimensionPixelSize));
        LiveData liveItems = ((GalleryViewModel) viewModelLazy.getValue()).galleryItems;
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a new one is added with the next view instead of piling up.
        liveItems.observe(getViewLifecycleOwner(), new ObserverCallbackWrapper((Function1) new ScreenEventHandler(this, 2), 8));
        // The folder is listed here on the main thread each time the view is created.
        loadDeviceMedia(new ScreenEventHandler(this, 3));
        AppUtils.observeState(this, new ScreenEventHandler(this, 0));
    }

    @Override
    public final void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }
}
