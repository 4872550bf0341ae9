/*
 * Response whose payload is a list of network entries, each a flat set of mapped strings plus a
 * price. NetworkInfo is a static nested class, so it can be built without a NetworkList instance.
 */
package app.model;

import java.util.List;

public class NetworkList extends net.ResponseBase<List<NetworkList.NetworkInfo>> {
    public static class NetworkInfo{
        @mapping.FieldAlias("")
        public String network;

        @mapping.FieldAlias("")
        public String id;

        @mapping.FieldAlias("")
        public String icon;

        @mapping.FieldAlias("")
        public String description;

        @mapping.FieldAlias("")
        public String name;

        @mapping.FieldAlias("")
        public String logoUrl;

        @mapping.FieldAlias("")
        public String sourceUrl;
        @mapping.FieldAlias("")
        public String targetUrl;
        /**
         * Boxed rather than primitive, so this field may hold null and must be checked before
         * unboxing.
         */
        @mapping.FieldAlias("")
        public Double price;
        @mapping.FieldAlias("")
        public String baseSymbol;
        @mapping.FieldAlias("")
        public String quoteSymbol;

    }
}
