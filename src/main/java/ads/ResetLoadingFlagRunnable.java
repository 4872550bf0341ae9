/*
 * Runnable that clears the loading flag on the RewardedAdManager it holds whenever it runs.
 */
package ads;

class ResetLoadingFlagRunnable implements Runnable {
   final RewardedAdManager manager;

   ResetLoadingFlagRunnable(RewardedAdManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.loading = false;
   }
}
