package adview;

import io.bidmachine.rendering.ad.view.AdView;

/**
 * A {@link Runnable} that hands an {@link io.bidmachine.rendering.internal.view.e}
 * to AdView, selected by the action index.
 */
public final class AdViewEventRunnable implements Runnable {

  public final AdView view;
  public final io.bidmachine.rendering.internal.view.e overlay;
  /**
   * Set once, so an instance always takes the same branch.
   */
  public final int action;

  public AdViewEventRunnable(AdView view, io.bidmachine.rendering.internal.view.e overlay, int action) {
    this.action = action;
    this.view = view;
    this.overlay = overlay;
  }

  @Override
  public final void run() {
    // Only 0 selects AdView.q; every other value, not just 1, hands the overlay to AdView.u.
    switch (action) {
      case 0: {
        AdView.q(view, overlay);
        break;
      }
      default: {
        AdView.u(view, overlay);
        break;
      }
    }
  }

}
