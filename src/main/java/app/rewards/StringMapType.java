package app.rewards;

import java.util.HashMap;

import request.ProductInfo;
import com.google.gson.reflect.TypeToken;

class StringMapType extends TypeToken< HashMap< String, ProductInfo.Option > > {
    final BillingManager manager;

    StringMapType( BillingManager manager ) {
        this.manager = manager;
    }
}
