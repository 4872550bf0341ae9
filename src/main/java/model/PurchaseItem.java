/*
 * Plain public fields; nothing checks them.
 */
package model;

// The user and SKU of a purchase being handled.
public class PurchaseItem {
    public String uid;
    public String sku;
}
