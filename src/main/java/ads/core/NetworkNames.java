/*
 * String constants naming ad networks, each produced once through StringDecoder at class load,
 * suitable as the network argument AdBase passes to its parent.
 */
package ads.core;

import strings.StringDecoder;

public class NetworkNames {

    public static final String NONE = StringDecoder.decode(new byte[]{},"");
    public static final String FLATADS = StringDecoder.decode(new byte[]{},"");

    public static final String FENRERIA = StringDecoder.decode(new byte[]{},"");

    public static final String GALVEDEX = StringDecoder.decode(new byte[]{},"");
    public static final String BIGO = StringDecoder.decode(new byte[]{},"");

    public static final String BIGOADS = StringDecoder.decode(new byte[]{},"");
    public static final String NEWBYEAR = StringDecoder.decode(new byte[]{},"");
    public static final String OKSPIN = StringDecoder.decode(new byte[]{},"");

    public static final String ROULAX = StringDecoder.decode(new byte[]{},"");

}
