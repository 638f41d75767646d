/*
 * When run, clears the parallel loading flag of the InterAdsManager it holds, so that reset can be
 * posted as a Runnable.
 */
package com.google.sdk_bmik;

public final class DelayedResetTask implements Runnable {

   public final InterAdsManager target;

   public DelayedResetTask(InterAdsManager target) {
      this.target = target;
   }

   @Override
   public final void run() {
      target.setParallelLoading(false);
   }
}
