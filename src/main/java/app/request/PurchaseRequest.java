/*
 * Request body pairing a numeric trade id with a message id.
 */
package app.request;

import model.RequestBody;

// Asks the server to create an order for a trade.
public class PurchaseRequest extends RequestBody {
    public long tradeId;
    public String messageId;
}
