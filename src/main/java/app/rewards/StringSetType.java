/*
 * Gson type token capturing Set of String, so deserialized sets keep their element type.
 */
package app.rewards;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

class StringSetType extends TypeToken< Set< String > > {
    final BillingManager manager;

    StringSetType( BillingManager manager ) {
        this.manager = manager;
    }
}
