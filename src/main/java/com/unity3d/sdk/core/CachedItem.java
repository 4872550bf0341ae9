/*
 * Mutable data record holding an id, an order id, an access and refresh token pair, an expiry time
 * and a payload.
 */
package com.unity3d.sdk.core;

import mapping.FieldAlias;

public class CachedItem {
    @FieldAlias("")
    public String id;
    @FieldAlias("")
    public String orderId;
    @FieldAlias("")
    public String accessToken;
    @FieldAlias("")
    public String refreshToken;
    @FieldAlias("")
    public long expireTime;
    @FieldAlias("")
    public String payload;
}
