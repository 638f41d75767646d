package adview;

import io.bidmachine.rendering.ad.view.AdView;

/**
 * A {@link Runnable} for AdView errors.
 * Errors are embodied in an {@link io.bidmachine.rendering.model.Error} parameter.
 */
public final class AdViewErrorRunnable implements Runnable {

  public final AdView view;
  public final io.bidmachine.rendering.model.Error error;
  public final int action;

  /**
   * The error is stored as given; null is not checked here.
   */
  public AdViewErrorRunnable(AdView view, io.bidmachine.rendering.model.Error error, int action) {
    this.action = action;
    this.view = view;
    this.error = error;
  }

  @Override
  public final void run() {
    // 0 reports through AdView.r; any other value sends the same error to AdView.v.
    switch (action) {
      case 0: {
        AdView.r(view, error);
        break;
      }
      default: {
        AdView.v(view, error);
        break;
      }
    }
  }

}
