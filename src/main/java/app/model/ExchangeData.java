/*
 * Describes an exchange response as nested mapped classes. The payload groups a list of exchanges
 * with lists of buy and sell trades, and each trade points to a region by label. Each exchange
 * carries assets, amounts and a currency that reuse types from the ad model package. Every nested
 * class here is a non-static inner class, so a mapper or caller must create each one through an
 * enclosing ExchangeData instance.
 */
package app.model;

import java.util.List;

import api.model.AdConfig;
import api.model.AdRules;

public class ExchangeData extends net.ResponseBase<ExchangeData.Payload> {
    public class Quote{
        @mapping.FieldAlias("")
        public long timestamp;
        @mapping.FieldAlias("")
        public int video;
    }

    public class Asset{
        @mapping.FieldAlias("")
        public String name;
        @mapping.FieldAlias("")
        public String symbol;
        @mapping.FieldAlias("")
        public String field;
    }

    public class Amount {
        @mapping.FieldAlias("")
        public String type;
        @mapping.FieldAlias("")
        public float amount;
    }

    public class Trade {
        @mapping.FieldAlias("")
        public long id;
        @mapping.FieldAlias("")
        public Region region;
    }


    public class Exchange{
        @mapping.FieldAlias("")
        public List<AdRules.RuleField> assets;
        @mapping.FieldAlias("")
        public List<Amount> amounts;
        @mapping.FieldAlias("")
        public int id;
        @mapping.FieldAlias("")
        public int type;
        @mapping.FieldAlias("")
        public AdConfig.VideoSetting currency;
        @mapping.FieldAlias("")
        public float amount;

        @mapping.FieldAlias("")
        public String title;
    }

    public class Region{
        @mapping.FieldAlias("")
        public String label;
    }

    public class Payload{
        @mapping.FieldAlias("")
        public List<Exchange> exchange;

        /**
         * buys and sells share the Trade shape, so only the list a trade sits in tells the two
         * sides apart.
         */
        @mapping.FieldAlias("")
        public List<Trade> buys;

        @mapping.FieldAlias("")
        public List<Trade> sells;
    }

}
