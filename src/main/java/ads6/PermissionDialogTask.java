/*
 * Runnable that, against the current AdSession activity, opens the settings screen when the
 * placement matches one fixed decoded name ignoring case, and otherwise requests that placement as
 * a permission, passing requestCode either way.
 */
package ads6;

import app.device2.AppUtils;
import strings.StringDecoder;

/**
 * A Runnable that either opens the settings screen or requests a permission
 */
class PermissionDialogTask implements Runnable{
    final String placement;
    final int requestCode;

    PermissionDialogTask(String placement,  int requestCode) {
        this.placement = placement;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        if ( StringDecoder.decode(((new byte[]{})),(""))
                .equalsIgnoreCase( placement)) {
            AppUtils.openSettingsActivity( AdSession.getInstance().getActivity(), requestCode);
        } else {
            AppUtils.requestPermissionIfNeeded( AdSession.getInstance().getActivity(), placement, requestCode);
        }
    }
}
