/*
 * Holds the details of a failed response: message, status, error code and type, each mapped
 * through a FieldAlias key.
 */
package api.model;

public class ErrorResponse {

    public static class ErrorInfo {
        @mapping.FieldAlias("ee76829eb1603ed0-1171365245") public String err;
        @mapping.FieldAlias("b8aabf7f5bca005a-1171365245") public int status;
        @mapping.FieldAlias("21d389ee4c24b80c-1171365245") public int errorCode;
        @mapping.FieldAlias("74abeb003b3f3baa-1171365245") public String type;
    }
}
