/*
 * Holds one public string constant, computed by the decoder once when the class loads.
 */
package app.device;

import strings.StringDecoder;

public class ConfigConstants {

    public static final String defaultValue = StringDecoder.decode(new byte[] {}, "");
}
