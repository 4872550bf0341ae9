/*
 * Two resource ids that apply merges, changing and returning the receiver.
 */
package request;

// Options of an image request: the placeholder and error images, by resource id (0 for none).
public class RequestOptions {
    public int placeholderId;
    public int errorId;

    // These options with the other's set values laid over them.
    public RequestOptions apply(RequestOptions other) {
        // Zero in other means unset, so it never overwrites. For example, this {5, 7} applied with
        // {0, 9} becomes {5, 9}, and the same object is returned for chaining.
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        return this;
    }
}
