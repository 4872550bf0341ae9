package api.model;

/**
 * Fields bind by the JSON key in each alias, not by field name. resultCode and type share keys
 * with ErrorResponse.ErrorInfo, so keep the aliases when renaming.
 */
public class TransactionResponse {

    public static class Transaction {
        @Json.FieldAlias("191ea90ef8a6c84f-1171365245") public int id;
        @Json.FieldAlias("1f86b6bfe2b55d6c871047f9bbc1a5f2-1171365245") public String timestamp;
        @Json.FieldAlias("691e64444e269050-1171365245") public String state;
        @Json.FieldAlias("614ad4b6f8310ccb-1171365245") public String code;
        @Json.FieldAlias("601edcaec9e14f361a6eef3e62d9e2a4-1171365245") public String currency;
        @Json.FieldAlias("0e4d9f4893c26e74-1171365245") public float amount;
        @Json.FieldAlias("21d389ee4c24b80c-1171365245") public int resultCode;
        @Json.FieldAlias("74e424103042a9f7-1171365245") public float exchangeRate;
        @Json.FieldAlias("fb8a2835095e430a9a9ae0e0f5d42709-1171365245") public String transactionRef;
        @Json.FieldAlias("74abeb003b3f3baa-1171365245") public String type;
    }
}
