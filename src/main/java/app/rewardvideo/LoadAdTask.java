/*
 * Runnable that starts an ad load through the listener's manager once SDK init succeeds.
 */
package app.rewardvideo;

class LoadAdTask implements Runnable{

    final SdkInitListener listener;

    LoadAdTask(SdkInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        listener.manager.loadAd();
    }
}
