/*
 * Plain data holder for a purchase check. It holds an overall status code, the verify request it
 * answers, and per-order items that each carry their own status, SKU, token and message id.
 */
package app.response;

import java.util.List;

import app.request.VerifyRequest;

// The state of a verified purchase, or the orders that are ready to claim.
public class PurchaseStatus {
    public int status;
    public VerifyRequest request;
    public List<PurchaseStatusItem> items;

    public static class PurchaseStatusItem {
        public long id;
        public int status;
        public String skuId;
        public String token;
        public String messageId;
        public String payload;
    }
}
