/*
 * Mutable record for one purchase: its type, id, raw receipt data and price, the price kept as a
 * string.
 */
package com.unity3d.sdk.core;

import mapping.FieldAlias;

public class PurchaseReceipt {
    @FieldAlias("")
    public String type;
    @FieldAlias("")
    public String id;
    @FieldAlias("")
    public String receiptData;
    @FieldAlias("")
    public String price;
}
