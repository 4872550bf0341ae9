/*
 * Order record of five public strings, each tagged with FieldAlias for name-based field mapping.
 */
package com.unity3d.sdk.core;

import mapping.FieldAlias;

public class OrderData {
    @FieldAlias("")
    public String id;

    @FieldAlias("")
    public String orderId;

    @FieldAlias("")
    public String extraA;

    @FieldAlias("")
    public String extraB;

    @FieldAlias("")
    public String extraC;
}
