package ads6;

import android.app.Activity;

import ads4.AdManager;

class SetAdLayoutTask implements Runnable {
    final Activity activity;
    final int position;

    SetAdLayoutTask(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().setAdLayout(activity, position);
    }
}
