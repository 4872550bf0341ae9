package ads;

class ResetLoadingFlagTask implements Runnable {
   final RewardedAdManager2 manager;

   ResetLoadingFlagTask(RewardedAdManager2 manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.adLoading = false;
   }
}
