package app.rewards;

import java.util.HashMap;

import request.ProductInfo;
import types.Type;

class StringMapType extends Type< HashMap< String, ProductInfo.Option > > {
    final BillingManager manager;

    StringMapType( BillingManager manager ) {
        this.manager = manager;
    }
}
