/*
 * Holds nine public string constants, each computed once when the class initialises by passing a
 * byte array and a string to StringDecoder.decode; because a method call sets them, they are not
 * compile-time constants.
 */
package app.ads;

import strings.StringDecoder;

public class AdTypes {
    public static final String GALVEDEX = StringDecoder.decode(new byte[]{}, "");
    public static final String BLANK = StringDecoder.decode(new byte[]{}, "");
    public static final String BOX = StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String STORE = StringDecoder.decode(new byte[]{}, "");
    public static final String URL = StringDecoder.decode(new byte[]{}, "");
}
