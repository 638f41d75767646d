/*
 * Serves three unrelated roles in one type, chosen by the constructor and recorded in variant.
 * Variant 0 holds the views of a row with two images and text, variant 1 holds a scroll view with
 * four text fields, and variant 2 holds groups of view observers in a map. The same Object fields
 * mean different things per variant, so each cast in clearView, setView, getRoot and the getters
 * holds only for the variant it was written for. In variant 2, setView stores a view and notifies
 * the observer list under activeKey, while clearView drops the view and notifies every list.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.ActionHandler;
import core.HostView;
import core.Logger;
import errors.ErrorCallback;
import kotlin.jvm.internal.Intrinsics;
import evaluation.Evaluator;
import observer.ViewObserver;
import resolver.ValueResolver;
import state.StateSource;

public final class DivContainerBinding implements ViewBinding {
  // Which constructor built this object: 0 and 1 hold a layout, 2 holds the view observers
  public final int variant;

  public final Object rootView;

  public final Object resolver;

  public final Object actionHandler;

  public Object evaluator;

  public final Object errorCallback;

  public final Object logger;

  /**
   * In variant 2 this is a LinkedHashMap from a List key to a List of ViewObserver. Its insertion
   * order is the order in which clearView visits the lists.
   */
  public final Object observers;

  public Object attachedView;

  /**
   * In variant 2 this is the List key whose observers setView notifies. The variant-2 constructor
   * leaves it null, and while it is null setView stores the view but notifies no one.
   */
  public Object activeKey;

  // The location row's views under the names its adapter reads; set in variant 0 only.
  public TextView tvName, tvAddress;
  public ImageView ivArrow, ivDeleteRecent;

  public DivContainerBinding(StateSource stateSource, ValueResolver resolver,
      ActionHandler actionHandler, Evaluator evaluator, ErrorCallback errorCallback,
      Logger logger) {
    this.variant = 2;
    // checkNotNullParameter throws a NullPointerException naming the parameter. Only these two
    // arguments are checked, so the others may arrive null.
    Intrinsics.checkNotNullParameter(actionHandler, "divActionHandler");
    Intrinsics.checkNotNullParameter(logger, "logger");
    this.rootView = stateSource;
    this.resolver = resolver;
    this.actionHandler = actionHandler;
    this.evaluator = evaluator;
    this.errorCallback = errorCallback;
    this.logger = logger;
    // The map starts empty, so until lists are added, clearView and setView only update
    // attachedView.
    this.observers = new LinkedHashMap<>();
  }

  // Detaches the current view and tells every registered observer about it
  public final void clearView() {
    // The view is cleared before any observer runs, so an observer that reads attachedView already
    // sees null. The method is valid only on variant 2; in the other variants, observers holds a
    // TextView or a view passed in, and the Map cast throws.
    this.attachedView = null;
    Iterator iterator = ((Map) this.observers).entrySet().iterator();
    while (iterator.hasNext()) {
      for (ViewObserver observer : (List<ViewObserver>) ((Map.Entry) iterator.next()).getValue()) {
        observer.onViewChanged(null);
      }
    }
  }

  // Attaches the view and notifies the observers registered under the active key
  public final void setView(HostView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.attachedView = view;
    // Map.get compares a List key by equals, which checks element by element. An equal list with
    // the same elements therefore finds the entry, not only the identical instance.
    List key = (List) this.activeKey;
    if (key != null) {
      List list = (List) ((Map) this.observers).get(key);
      if (list != null) {
        for (ViewObserver observer : (List<ViewObserver>) list) {
          observer.onViewChanged(view);
        }
      }
    }
  }

  @Override
  public final View getRoot() {
    // Variant 0 stores a ConstraintLayout root, and the default branch is written for variant 1's
    // NestedScrollView.
    switch (this.variant) {
      case 0:
        return (ConstraintLayout) this.rootView;
      default:
        return (NestedScrollView) this.rootView;
    }
  }

  public DivContainerBinding(ConstraintLayout constraintLayout, View view, Guideline guideline,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText,
      TextView secondText, TextView thirdText) {
    // The aliases pair up by position: firstImage becomes ivArrow, secondImage becomes
    // ivDeleteRecent, firstText becomes tvAddress and secondText becomes tvName. The view,
    // guideline, third image and third text get no alias.
    this.variant = 0;
    this.rootView = constraintLayout;
    this.resolver = view;
    this.actionHandler = guideline;
    this.evaluator = firstImage;
    this.errorCallback = secondImage;
    this.logger = thirdImage;
    this.observers = firstText;
    this.attachedView = secondText;
    this.activeKey = thirdText;
    this.ivArrow = firstImage;
    this.ivDeleteRecent = secondImage;
    this.tvAddress = firstText;
    this.tvName = secondText;
  }

  public DivContainerBinding(NestedScrollView scrollView, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, EditText fourthEdit, ImageView imageView, LinearLayout linearLayout,
      NestedScrollView innerScrollView, TextView textView) {
    // Variant 1 leaves the row aliases null. fourthEdit, innerScrollView, linearLayout and
    // textView are held in logger, activeKey, attachedView and observers, and no getter below
    // returns them.
    this.variant = 1;
    this.rootView = scrollView;
    this.resolver = firstEdit;
    this.actionHandler = secondEdit;
    this.errorCallback = thirdEdit;
    this.logger = fourthEdit;
    this.evaluator = imageView;
    this.attachedView = linearLayout;
    this.activeKey = innerScrollView;
    this.observers = textView;
  }

  // The map screen's location panel (variant 1), under the names MapDataActivity reads.
  public final ImageView getActionIcon() {
    // These getters are valid only on variant 1. For example, getLatitudeField returns the second
    // EditText passed to that constructor and getLongitudeField the third; on another variant the
    // casts do not hold.
    return (ImageView) this.evaluator;
  }

  public final EditText getAddressField() {
    return (EditText) this.resolver;
  }

  public final EditText getLatitudeField() {
    return (EditText) this.actionHandler;
  }

  public final EditText getLongitudeField() {
    return (EditText) this.errorCallback;
  }
}
