package ads6;

import ads4.AdManager;

class SetPositionTask implements Runnable {
    final int position;

    SetPositionTask(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().setBannerPosition(position);
    }
}
