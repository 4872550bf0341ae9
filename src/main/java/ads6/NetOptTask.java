/*
 * Runnable that passes its stored net-opt type to NetOptCtrl, doing nothing when
 * SdkStateChecks.isTargetModeSupported returns false.
 */
package ads6;

import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

/**
 * A Runnable that handles Net Optimization
 */
class NetOptTask implements Runnable {
    final int netOptType;

    NetOptTask(int netOptType){
        this.netOptType = netOptType;
    }

    @Override
    public void run() {
        if ( SdkStateChecks.isTargetModeSupported()) {
            NetOptCtrl.getInstance().netOptCtrl( netOptType);
        }
    }
}
