/*
 * Forwards each tap on the icon view to IconAdManager.handleClick, which decides what the tap
 * opens.
 */
package app.ads;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final IconAdManager iconAdManager;

    IconClickListener(IconAdManager iconAdManager) {
        this.iconAdManager = iconAdManager;
    }

    @Override
    public void onClick(View view) {
        iconAdManager.handleClick();
    }
}
