/*
 * Binds the search screen. inflate looks up eleven children by id in a loop and throws a
 * NullPointerException for the first one missing. It then casts nine of them and passes them with
 * the root to the constructor, which stores each view under its own field and again under shorter
 * names. Both names refer to the same object, so a change through one is seen through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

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

  // The same views under the names the search screen reads.
  public final IkmWidgetAdView adsView;
  public final ConstraintLayout clRecent;
  public final EditText etSearch, queryField;
  public final ImageView backIcon, clearIcon;
  public final ProgressBar progressBar;
  public final RecyclerView resultList, suggestionList;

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
    this.adsView = adView;
    this.clRecent = rootLayout;
    // The chained assignment makes etSearch and queryField the same EditText as editTextSearch.
    this.etSearch = this.queryField = editTextSearch;
    this.backIcon = imageBack;
    this.clearIcon = clearText;
    this.progressBar = progressSearch;
    this.resultList = recyclerSearchResults;
    this.suggestionList = recyclerSuggestions;
  }

  /** Inflates the search screen's layout; throws naming the first required view that is missing. */
  public static SearchListBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(2131558443, null, false);
    // The array indexes map to parameters: 0 is the ad view, 1 the inner layout, 3 the search
    // field, 5 the clear icon, 4 the back icon, 6 the progress bar, 7 and 8 the two lists, and 9
    // the widget. Indexes 2 and 10 are checked for presence only.
    int[] ids = {2131361933, 2131362213, 2131362322, 2131362426, 2131362769, 2131362777, 2131363258,
        2131363327, 2131363328, 2131363361, 2131363596};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        // For example, if ids[6] has no matching view, views 0 to 5 have already been found, and
        // the message names ids[6]'s resource.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The casts run only after all eleven lookups succeed, so a view of the wrong type throws
    // ClassCastException here instead of the missing-view message. views[5] goes to clearText and
    // views[4] to imageBack because that is the parameter order.
    return new SearchListBinding((ConstraintLayout) view, (IkmWidgetAdView) views[0],
        (ConstraintLayout) views[1], (EditText) views[3], (ImageView) views[5], (ImageView) views[4],
        (ProgressBar) views[6], (RecyclerView) views[7], (RecyclerView) views[8], views[9]);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
