package ads6;

import ads4.AdManager;

class SetUserGroupTask implements Runnable {
    final String placementId;

    SetUserGroupTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setUserGroup(placementId);
    }
}
