/*
 * Response typed on its inner Page class, which needs an enclosing PageList instance.
 */
package app.model;

public class PageList extends net.ResponseBase<PageList.Page> {
    public class Page {
    }
}
