/*
 * Passes a popup's reward and dismiss events to its IconAdManager for reporting; on removal it
 * clears the popup's listener, which handleClick sets again on the next show.
 */
package app.ads;

class IconAdEventHandler implements AdPopup.AdEventListener {
    final IconAdManager iconAdManager;

    IconAdEventHandler(IconAdManager iconAdManager) {
        this.iconAdManager = iconAdManager;
    }

    @Override
    public void onRemoved() {
        iconAdManager.adPopup.setListener(null);
    }

    @Override
    public void onReward() {
        iconAdManager.onRewardEarned();
    }

    @Override
    public void onDismissed() {
        iconAdManager.onPopupDismissed();
    }
}
