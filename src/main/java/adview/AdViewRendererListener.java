package adview;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.q_2;

import java.lang.ref.WeakReference;

/**
 * An {@link io.bidmachine.rendering.internal.q_2.a_2} implementation that
 * forwards rendering events to the {@link AdView}, if it is still alive.
 */
public final class AdViewRendererListener implements q_2.a_2 {

  /**
   * Weak, so once the AdView is collected, both callbacks do nothing.
   */
  @NonNull private final WeakReference<AdView> viewRef;

  private AdViewRendererListener(@NonNull AdView view) {
    this.viewRef = new WeakReference<>(view);
  }

  /**
   * helper is unused; it only gives this public constructor its own signature.
   */
  public AdViewRendererListener(AdView view, AdViewHelper helper) {
    this(view);
  }

  @Override
  public void a() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.e(view);
    }
  }

  @Override
  public void b() {
    AdView view = viewRef.get();
    if (view != null) {
      AdView.f(view);
    }
  }

}
