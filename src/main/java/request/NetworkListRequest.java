/*
 * Request body carrying one string, the network field.
 */
package request;

import model.RequestBody;

// Asks for the offer networks of a category.
public class NetworkListRequest extends RequestBody {
    public String network;
}
