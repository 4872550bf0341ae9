/*
 * Request body naming the item by id, with free-form extra pairs and a tag.
 */
package request;

import java.util.Map;

import model.RequestBody;

// Exchanges one item of the list.
public class ExchangeRequest extends RequestBody {
    public int exchangeId;
    public Map<String, String> extra;
    public String tag;
}
