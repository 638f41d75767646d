package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * Binding of the language screen (kind 2), under the short field names LanguageScreen uses:
 * d_3 the back button, e the bottom ad container (bottomAdView), f the continue text, g the
 * header, h the native ad view, i the language list, j the title.
 */
public final class LanguageScreenBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final AppCompatImageView d_3;
    public final ConstraintLayout e;
    public final ConstraintLayout bottomAdView;
    public final TextView f;
    public final ConstraintLayout g;
    public final IkmWidgetAdView h;
    public final RecyclerView i;
    public final TextView j;

    public LanguageScreenBinding(ConstraintLayout rootView, AppCompatImageView backButton, ConstraintLayout bottomAdView,
            TextView continueButton, ConstraintLayout headerLayout, IkmWidgetAdView adView, RecyclerView languageList,
            TextView titleText, int kind) {
        this.rootView = rootView;
        this.d_3 = backButton;
        this.e = this.bottomAdView = bottomAdView;
        this.f = continueButton;
        this.g = headerLayout;
        this.h = adView;
        this.i = languageList;
        this.j = titleText;
        this.kind = kind;
    }

    public final ConstraintLayout b() {
        return rootView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
