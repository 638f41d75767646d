/*
 * Receives controller and overlay callbacks and relays each one to a static AdView method for the
 * view it was built with. The view is held weakly, so a listener kept by the controller does not
 * keep the view alive. Once the view is collected, every callback returns without effect. Each
 * callback maps to exactly one AdView call, except the timeout callback, which sends two.
 */
package adview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.ad.view.AdView;

import java.lang.ref.WeakReference;

/**
 * An {@link io.bidmachine.rendering.internal.controller.c_2} implementation that
 * forwards controller events to the {@link AdView}, if it is still alive.
 */
public final class AdViewControllerListener implements io.bidmachine.rendering.internal.controller.c_2 {

  /**
   * Cleared by the garbage collector once nothing else holds the view, and read once per callback.
   */
  @NonNull
  private final WeakReference<AdView> viewRef;

  /**
   * Holds the {@link AdView} instance through a weak reference.
   *
   * @param view The host {@link AdView} instance.
   */
  private AdViewControllerListener(@NonNull AdView view) {
    this.viewRef = new WeakReference<>(view);
  }

  /**
   * Delegates to the private constructor, which keeps only the view.
   */
  public AdViewControllerListener(AdView view, AdViewHelper helper) {
    this(view);
  }

  @Override public void b() {
    // Read into a local once so the null check and the call see the same object; a second get()
    // could return null after the check.
    AdView view = viewRef.get();
    if (view != null) {
      AdView.c(view);
    }
  }

  @Override public void a() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.a(view);
    }
  }

  // Reports the timeout as an error before the same notification as a().
  @Override public void f() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.a(view, new io.bidmachine.rendering.model.Error("Ad loading timeout after display"));
      AdView.a(view);
    }
  }

  @Override public void c(@NonNull io.bidmachine.rendering.internal.controller.a_2 controller) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.h(view);
    }
  }

  /**
   * The callbacks that take an a_2 do not pass the controller on, so the view is notified the same
   * way whichever controller fired.
   */
  @Override public void a(@NonNull io.bidmachine.rendering.internal.controller.a_2 controller) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.i(view);
    }
  }

  @Override public void a(@NonNull io.bidmachine.rendering.internal.controller.a_2 controller,
      @NonNull io.bidmachine.rendering.model.Error error) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.b(view, error);
    }
  }

  @Override public void b(@NonNull io.bidmachine.rendering.internal.controller.a_2 controller) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.g(view);
    }
  }

  @Override public void c() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.d(view);
    }
  }

  @Override public void d() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.b(view);
    }
  }

  @Override public void e() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.j(view);
    }
  }

  @Override public void b(@NonNull io.bidmachine.rendering.internal.view.e overlay) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.a(view, overlay);
    }
  }

  /**
   * The state may be null and is not forwarded; only the error reaches the view.
   */
  @Override public void a(@Nullable io.bidmachine.rendering.internal.controller.d state,
      @NonNull io.bidmachine.rendering.model.Error error) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.c(view, error);
    }
  }

  @Override public void a(@NonNull io.bidmachine.rendering.internal.controller.d state) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.a(view, state);
    }
  }

  @Override public void a(@NonNull io.bidmachine.rendering.internal.view.e overlay) {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.b(view, overlay);
    }
  }

}
