/*
 * When run, clears the showing flag of the InterAdsManager it holds, so that reset can be posted
 * as a Runnable.
 */
package com.google.sdk_bmik;

public final class DelayedCloseTask implements Runnable {

   public final InterAdsManager target;

   public DelayedCloseTask(InterAdsManager target) {
      this.target = target;
   }

   @Override
   public final void run() {
      target.setShowingFlag(false);
   }
}
