/*
 * Exposes one constant string key, produced by StringDecoder when the class loads.
 */
package analytics2;

import strings.StringDecoder;

public class ConfigKeys {

    public static final String defaultKey = StringDecoder.decode(new byte[]{}, "");

}
