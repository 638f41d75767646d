package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * The gallery screen's binding (fragment_photo_gallery), moved out of the merged FeedBinding (its
 * mode 0). Field names are the ones PhotoGalleryFragment reads: progressBar is the default top
 * card and cardB the selection card; cardA and editField are the delete and share buttons.
 */
public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IkmWidgetAdView adsView;
    public final ImageView imageTop;
    public final ImageView imageSecondary;
    public final AppCompatImageView cardA;
    public final AppCompatImageView editField;
    public final FrameLayout imageThird;
    public final CardView progressBar;
    public final RecyclerView itemList;
    public final CardView cardB;
    public final TextView titleView;
    public final TextView tvNoDataFound;
    public final TextView captionView;

    public GalleryBinding(ConstraintLayout constraintLayout, IkmWidgetAdView ikmWidgetAdView, ImageView imageView, ImageView imageView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, CardView cardView, RecyclerView recyclerView, CardView cardView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.adsView = ikmWidgetAdView;
        this.imageTop = imageView;
        this.imageSecondary = imageView2;
        this.cardA = appCompatImageView;
        this.editField = appCompatImageView2;
        this.imageThird = frameLayout;
        this.progressBar = cardView;
        this.itemList = recyclerView;
        this.cardB = cardView2;
        this.titleView = textView;
        this.tvNoDataFound = textView2;
        this.captionView = textView3;
    }

    /** The banner widget, under the name ScreenEventHandler reads. */
    public IkmWidgetAdView getAdView() {
        return adsView;
    }

    /** The top card shown while nothing is selected. */
    public CardView getCardDefault() {
        return progressBar;
    }

    /** The card shown while items are selected. */
    public CardView getCardSelection() {
        return cardB;
    }

    /** The "N Selected" text on the selection card. */
    public TextView getSelectedCountText() {
        return titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
