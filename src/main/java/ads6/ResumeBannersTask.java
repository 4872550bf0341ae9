/*
 * When run, asks the AdManager singleton to resume banners; the task carries no state.
 */
package ads6;

import ads4.AdManager;

class ResumeBannersTask implements Runnable {
    @Override
    public void run() {
        AdManager.getInstance().resumeBanners();
    }
}
