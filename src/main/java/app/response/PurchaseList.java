/*
 * Plain data holder for purchase records the server sends; each record ties a server id and
 * message id to a SKU, token, payload and expiry time.
 */
package app.response;

import java.util.List;

// The purchase records the server pushes.
public class PurchaseList {
    public List<PurchaseRecord> items;

    public static class PurchaseRecord {
        public long id;
        public String skuId;
        public String token;
        public String messageId;
        public String payload;
        public long expireTime;
    }
}
