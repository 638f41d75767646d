package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * rootView and rootLayout are both ConstraintLayouts; getRoot always returns rootView.
 */
public final class SearchListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IkmWidgetAdView adView;

  public final ImageView clearText;

  public final EditText editTextSearch;

  public final ImageView imageBack;

  public final ProgressBar progressSearch;

  public final RecyclerView recyclerSearchResults;

  public final RecyclerView recyclerSuggestions;

  public final ConstraintLayout rootLayout;

  public final View searchWidget;

  /**
   * Argument order is not field order. rootView/rootLayout and the two RecyclerViews share types,
   * so swapping them compiles but binds the wrong view. searchWidget accepts any View.
   */
  public SearchListBinding(ConstraintLayout rootView, IkmWidgetAdView adView,
      ConstraintLayout rootLayout, EditText editTextSearch,
      ImageView clearText, ImageView imageBack, ProgressBar progressSearch,
      RecyclerView recyclerSearchResults, RecyclerView recyclerSuggestions,
      View searchWidget) {
    this.rootView = rootView;
    this.adView = adView;
    this.clearText = clearText;
    this.editTextSearch = editTextSearch;
    this.imageBack = imageBack;
    this.progressSearch = progressSearch;
    this.recyclerSearchResults = recyclerSearchResults;
    this.recyclerSuggestions = recyclerSuggestions;
    this.rootLayout = rootLayout;
    this.searchWidget = searchWidget;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
