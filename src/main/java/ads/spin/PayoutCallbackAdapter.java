/*
 * Receives the SDK's result for a payout report sent by SpinManager.payoutOrder. For both success
 * and failure it only writes a verbose log line under SpinManager.TAG; the error object is not
 * inspected and no listener is told.
 */
package ads.spin;

import android.util.Log;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

import strings.StringDecoder;

class PayoutCallbackAdapter implements OkSpin.GSPubTaskPayoutCallback {

    final SpinManager spinManager;

    PayoutCallbackAdapter(SpinManager spinManager) {
        this.spinManager = spinManager;
    }

    @Override
    public void onGSPubTaskPayoutError(Error error) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onGSPubTaskPayoutSuccess() {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }
}
