/*
 * Request body wrapping a purchase's data with its price and currency; unlike VerifyRequest, its
 * payload has no signature or package name.
 */
package app.request;

import model.RequestBody;

// Asks the server to verify a purchase of a product.
public class ProductVerifyRequest extends RequestBody {
    public ProductVerifyPayload payload;

    public static class ProductVerifyPayload {
        public String purchaseData;
        public double price;
        public String currency;
    }
}
