// Stand-in for the Spin OK SDK (an ad and offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.spin.ok.gp.model;

import java.util.ArrayList;
import java.util.List;

public class GSpaceReward {
    private final List<GSpaceOrder> orders = new ArrayList<>();

    public List<GSpaceOrder> getOrders() {
        return orders;
    }

    public static class GSpaceOrder {
        private final String rewardId;
        private final String orderId;
        private final long timestamp;

        public GSpaceOrder(String rewardId, String orderId, long timestamp) {
            this.rewardId = rewardId;
            this.orderId = orderId;
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
