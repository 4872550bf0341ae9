package ads6;

import ads4.AdManager;

class SetBannerPositionTask implements Runnable {
    final int position;

    SetBannerPositionTask(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().setBannerPosition(position);
    }
}
