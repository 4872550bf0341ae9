/*
 * Runnable that sets the held FenreriaManager's adLoading flag back to false when run.
 */
package ads;

class ResetLoadingFlagTask implements Runnable {
   final FenreriaManager manager;

   ResetLoadingFlagTask(FenreriaManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.adLoading = false;
   }
}
