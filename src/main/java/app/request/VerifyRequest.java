/*
 * Request body that puts the store's purchase data, its signature, the package name, the price and
 * the currency into one nested payload.
 */
package app.request;

import model.RequestBody;

// Asks the server to verify a store purchase.
public class VerifyRequest extends RequestBody {
    public VerifyPayload payload;

    public static class VerifyPayload {
        public String purchaseData;
        public String signature;
        public String packageName;
        public double price;
        public String currency;
    }
}
