/*
 * Request body carrying the numeric id of the order being consumed.
 */
package app.request;

import model.RequestBody;

// Reports a consumed order to the server.
public class ConsumeRequest extends RequestBody {
    public long id;
}
