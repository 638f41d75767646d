package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The feature survey dialog's binding (item_swiper_container_v_1), moved out of the merged
 * FeedBinding (its mode 1). Field names are the ones FeatureSurveyDialog reads: owner holds the
 * submit button, imageTop the close image, and cardB holds a TextView, so field names do not
 * reflect their contents.
 */
public final class SurveyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton owner;
    public final MaterialCardView cardA;
    public final EditText editField;
    public final ImageView imageTop;
    public final ImageView imageSecondary;
    public final ImageView imageThird;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView cardB;

    public SurveyBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, MaterialCardView materialCardView, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.owner = appCompatButton;
        this.cardA = materialCardView;
        this.editField = editText;
        this.imageTop = imageView;
        this.imageSecondary = imageView2;
        this.imageThird = imageView3;
        this.progressBar = progressBar;
        this.itemList = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.captionView = textView3;
        this.cardB = textView4;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
