/*
 * Turns the reward orders returned by a reward query into a JSON string for the manager's
 * listener. SpinListenerAdapter creates it when the reward space closes, and the orders it
 * receives are also stored on the shared SpinManager for later use.
 */
package ads.spin;

import android.util.Log;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * G 空间奖励查询回调
 */
class GSpaceRewardsCallback implements OkSpin.QueryGSpaceRewardsCallback {
    GSpaceRewardsCallback(SpinListenerAdapter spinListenerAdapter) {
        this.spinListenerAdapter = spinListenerAdapter;
    }

    /**
     * 监听g空间回调
     */
    @Override
    public void onGetGSRewards(GSpaceReward spaceReward) {
        // Any exception, including one from a null reward, ends processing quietly without calling
        // the listener.
        try {
            List<GSpaceReward.GSpaceOrder> orders = spaceReward.getOrders();
            // The list is stored before the size check, so a null or empty result also replaces
            // any earlier orders.
            spinListenerAdapter.spinManager.gSpaceOrders = orders;

            // With two orders the listener gets one array of two objects, each holding that
            // order's reward id and order id; with none it is not called.
            if (orders != null && orders.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < orders.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    GSpaceReward.GSpaceOrder order = orders.get(i);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, ""), order.getRewardId());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, ""), order.getOrderId());
                    jsonArray.put(jsonObject);
                    Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, "") + order.getRewardId() + StringDecoder.decode(new byte[]{}, "") + order.getOrderId() + " " + order.getTimestamp());
                }
                if (spinListenerAdapter.spinManager.listener != null) {
                    spinListenerAdapter.spinManager.listener.onGSpaceRewards(jsonArray.toString());
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * 监听g空间回调
     */
    @Override
    public void onGetGSRewardsError(com.spin.ok.gp.utils.Error error) {
        // Errors are only logged; stored orders stay as they were and the listener hears nothing.
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{},
                ""));
    }
    final SpinListenerAdapter spinListenerAdapter;
}
