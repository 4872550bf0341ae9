/*
 * Request body carrying a single, optional list of field names.
 */
package request;

import java.util.List;

import model.RequestBody;

// Asks for the exchange list, or only the given fields of it.
public class ExchangeListRequest extends RequestBody {
    public List<String> fields;
}
