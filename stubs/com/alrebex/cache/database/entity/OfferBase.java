// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
// An offer of the SDK's offer cache, read from the server's JSON.
package com.alrebex.cache.database.entity;

import android.content.Context;

import org.json.JSONObject;

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo;

public abstract class OfferBase {
    @ColumnInfo(name = "unit_id")
    private String unitId = "";
    @ColumnInfo(name = "offer_id")
    private String offerId = "";
    @ColumnInfo(name = "image")
    private String image = "";
    @ColumnInfo(name = "icon")
    private String icon = "";
    @ColumnInfo(name = "click_url")
    private String clickUrl = "";
    @ColumnInfo(name = "cache_time")
    private long cacheTime = System.currentTimeMillis();

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void fromJson(JSONObject json) {
        offerId = json.optString("offer_id", offerId);
        image = json.optString("image", image);
        icon = json.optString("icon", icon);
        clickUrl = json.optString("click_url", clickUrl);
        parseJson(json);
    }

    public abstract void parseJson(JSONObject json);

    public String getPreloadImageUrl() {
        return null;
    }

    public String getOtherContent() {
        return "";
    }

    public Context getApplicationContext() {
        return null;
    }

    public String getUa() {
        return "";
    }
}
