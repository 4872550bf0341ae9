package ads6;

import ads4.AdManager;

class StartSessionTask implements Runnable {
    @Override
    public void run() {
        AdManager.getInstance().startSession();
    }
}
