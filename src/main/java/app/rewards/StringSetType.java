package app.rewards;

import java.util.Set;

import types.Type;

class StringSetType extends Type< Set< String > > {
    final BillingManager manager;

    StringSetType( BillingManager manager ) {
        this.manager = manager;
    }
}
