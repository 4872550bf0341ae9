/*
 * Records an event of type "purchase" whose "name" key holds the command, while the other keys
 * carry order, product, price and attribution fields.
 */
package app.events;

public class PurchaseEvent extends EventCallback {
    public PurchaseEvent(String cmd, String orderId, String productId, String productCategory, String currency, double price,
                         String source, String medium, String campaign, String placement) {
        // The short form passes null for remark and info, so both keys are still present as JSON
        // null.
        this(cmd, orderId, productId, productCategory, currency, price, source, medium, campaign, placement, null, null);
    }

    public PurchaseEvent(String cmd, String orderId, String productId, String productCategory, String currency, double price,
                         String source, String medium, String campaign, String placement, String remark, String jsonInfo) {
        super("purchase");
        // A NaN or infinite price is rejected by JSONObject, and the payload then has no "price"
        // key.
        put("name", cmd).put("order_id", orderId).put("product_id", productId).put("category", productCategory)
                .put("currency", currency).put("price", price).put("source", source).put("medium", medium)
                .put("campaign", campaign).put("placement", placement).put("remark", remark).put("info", jsonInfo);
    }
}
