package ads6;

import com.unity3d.sdk.core.d_2;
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
        if ( d_2.HN()) {
            NetOptCtrl.getInstance().netOptCtrl( netOptType);
        }
    }
}
