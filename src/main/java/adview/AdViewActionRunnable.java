/*
 * Runs one of eight static AdView calls on the stored view, chosen by the stored action code, so a
 * caller can post a view action as a Runnable.
 */
package adview;

import io.bidmachine.rendering.ad.view.AdView;

/**
 * A {@link Runnable} for AdView actions, selected by the action index.
 */
public final class AdViewActionRunnable implements Runnable {

  public final AdView view;
  public final int action;

  public AdViewActionRunnable(AdView view, int action) {
    this.action = action;
    this.view = view;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0: {
        AdView.m(view);
        break;
      }
      case 1: {
        AdView.o(view);
        break;
      }
      case 2: {
        AdView.n(view);
        break;
      }
      case 3: {
        AdView.p(view);
        break;
      }
      case 4: {
        AdView.l(view);
        break;
      }
      case 5: {
        AdView.t(view);
        break;
      }
      case 6: {
        AdView.s(view);
        break;
      }
      // Codes 0 through 6 each have their own case; any other value, whether negative or above 6,
      // lands here.
      default: {
        AdView.k(view);
        break;
      }
    }
  }

}
