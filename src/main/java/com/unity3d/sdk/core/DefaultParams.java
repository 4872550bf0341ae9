/*
 * String-to-object HashMap that its constructor fills with two decoded key-value entries.
 */
package com.unity3d.sdk.core;

import java.util.HashMap;

import strings.StringDecoder;

class DefaultParams extends HashMap<String, Object> {

    DefaultParams() {
        super();
        {{
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }}
    }
}
