/*
 * A string-keyed map that fills itself with two entries at construction, taking each key and value
 * from the decoder.
 */
package app.device;

import java.util.HashMap;

import strings.StringDecoder;

class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        String key = StringDecoder.decode(new byte[]{}, "");
        put(key, StringDecoder.decode(new byte[]{}, ""));
        // The same local is reused for the second key, so if both keys come out equal the second
        // put replaces the first.
        key = StringDecoder.decode(new byte[]{}, "");
        put(key, StringDecoder.decode(new byte[]{}, ""));
    }
}
