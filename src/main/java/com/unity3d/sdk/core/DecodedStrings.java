/*
 * Holds six string constants and one three-element array, each filled by passing a byte array and
 * a key string to StringDecoder.decode during static initialization, so readers get the values as
 * plain static fields.
 */
package com.unity3d.sdk.core;

import strings.StringDecoder;

public class DecodedStrings {
    public static final String decodedString1;
    public static final String decodedString2;
    public static final String decodedString3;
    public static final String decodedString4;
    public static final String decodedString5;
    public static final String decodedString6;
    /**
     * Its length is fixed at three by the initializer.
     */
    public static final String[] decodedStringArray;

    // Constants are decoded once when the class is loaded
    static {
        decodedString1 = StringDecoder.decode(new byte[]{}, "");
        decodedString2 = StringDecoder.decode(new byte[]{}, "");
        decodedString3 = StringDecoder.decode(new byte[]{}, "");
        // new byte[0] makes the same zero-length array as the empty literals used elsewhere.
        decodedString4 = StringDecoder.decode(new byte[0], "");
        decodedString5 = StringDecoder.decode(new byte[]{}, "");
        decodedString6 = StringDecoder.decode(new byte[]{}, "");
        // Elements keep the order of the three decode calls, at indices 0 to 2.
        decodedStringArray = new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
    }
}
