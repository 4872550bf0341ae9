/*
 * Request body listing the product type names to fetch.
 */
package app.request;

import java.util.List;

import model.RequestBody;

// Asks the server for the products of the given types.
public class ProductRequest extends RequestBody {
    public List<String> types;
}
