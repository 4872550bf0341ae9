/*
 * Exposes one constant string, decoded once at class load.
 */
package R;

import strings.StringDecoder;

public class Defaults {
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, "");
}
