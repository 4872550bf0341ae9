/*
 * Describes one transaction record read through FieldAlias keys: identity, time, state, code,
 * currency and amount, exchange rate, result code, reference and type.
 */
package api.model;

public class TransactionResponse {

    public static class Transaction {
        @mapping.FieldAlias("191ea90ef8a6c84f-1171365245") public int id;
        @mapping.FieldAlias("1f86b6bfe2b55d6c871047f9bbc1a5f2-1171365245") public String timestamp;
        @mapping.FieldAlias("691e64444e269050-1171365245") public String state;
        @mapping.FieldAlias("614ad4b6f8310ccb-1171365245") public String code;
        @mapping.FieldAlias("601edcaec9e14f361a6eef3e62d9e2a4-1171365245") public String currency;
        @mapping.FieldAlias("0e4d9f4893c26e74-1171365245") public float amount;
        /**
         * resultCode uses the same alias value as ErrorInfo.errorCode, and type uses the same as
         * ErrorInfo.type, so both classes read those keys alike.
         */
        @mapping.FieldAlias("21d389ee4c24b80c-1171365245") public int resultCode;
        @mapping.FieldAlias("74e424103042a9f7-1171365245") public float exchangeRate;
        @mapping.FieldAlias("fb8a2835095e430a9a9ae0e0f5d42709-1171365245") public String transactionRef;
        @mapping.FieldAlias("74abeb003b3f3baa-1171365245") public String type;
    }
}
