/*
 * Response typed on its inner Order class, which holds a single mapped order id.
 */
package app.model;

public class OrderList extends net.ResponseBase<OrderList.Order> {


    public class Order{
        @mapping.FieldAlias("")
        public long orderId;
    }
}
