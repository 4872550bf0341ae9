/*
 * Hands a stored int position to AdManager's single-argument showBannerAt when run.
 */
package ads6;

import ads4.AdManager;

class ShowBannerAtTask implements Runnable {
    final int position;

    ShowBannerAtTask(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().showBannerAt(position);
    }
}
