/*
 * Holds one ad placement's name, type and int tag as a Serializable value and turns them into a
 * JSONObject with three keys. Any exception raised while filling the object is printed and
 * swallowed, so toJson still returns whatever was put before the failure.
 */
package com.unity3d.sdk.services;

import java.io.Serializable;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * @Description：广告的时候，必要的广告位的信息。
 */
public class PlacementInfo implements Serializable {

    /**
     * name：名称。
     * tag：标签。
     */
    private String name;
    // type: 平台类型。
    private String type;
    private int tag;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A null name or type does not throw: JSONObject.put with a null value removes that key,
        // so the field is simply absent from the output.
        try {
            json.put(StringDecoder.decode(new byte[]{}, ""), name);
            json.put(StringDecoder.decode(new byte[]{}, ""), type);
            json.put(StringDecoder.decode(new byte[]{}, ""), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public PlacementInfo(String name, String type, int tag) {
        this.name = name;
        this.type = type;
        this.tag = tag;
    }

    /**
     * The no-argument constructor leaves name and type null and tag 0 until the setters are
     * called.
     */
    public PlacementInfo() {
    }
}
