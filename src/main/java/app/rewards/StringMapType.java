/*
 * Gson type token capturing HashMap of String to VerifyPayload, so Gson knows the map's generic
 * types when deserializing.
 */
package app.rewards;

import java.util.HashMap;

import app.request.VerifyRequest.VerifyPayload;
import com.google.gson.reflect.TypeToken;

class StringMapType extends TypeToken< HashMap< String, VerifyPayload > > {
    final BillingManager manager;

    StringMapType( BillingManager manager ) {
        this.manager = manager;
    }
}
