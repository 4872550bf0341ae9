package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles setting up of privacy for specifc placement
 */
class SetPrivacyTask implements Runnable {
    final String placementId;
    final boolean enabled;

    SetPrivacyTask(String placementId,  boolean enabled) {
        this.placementId = placementId;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AdManager.getInstance().setPrivacy( placementId, enabled);
    }
}
