/*
 * Response whose payload is a list of statuses. Each status has a numeric status and id, a label,
 * a nested code object, an amount, and an exchange record that reuses the ExchangeData type.
 */
package app.model;

import java.util.List;

public class StatusList extends net.ResponseBase<List<StatusList.Status>> {
    /**
     * Both keys are decoded once, during class initialization, and shared as constants.
     */
    public static final String nameKey = strings.StringDecoder.decode(new byte[]{}, "");
    public static final String idKey =strings.StringDecoder.decode(new byte[]{}, "");

    public class Status{
        @mapping.FieldAlias("")
        public int status;
        @mapping.FieldAlias("")
        public int id;
        @mapping.FieldAlias("")
        public String label;
        @mapping.FieldAlias("")
        public StatusCode statusCode;
        @mapping.FieldAlias("")
        public float amount;
        @mapping.FieldAlias("")
        public ExchangeData.Exchange exchange;
    }
    public class StatusCode{
        @mapping.FieldAlias("")
        public String code;
    }
}
