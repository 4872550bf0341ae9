/*
 * Collects ten public string constants, each computed by the decoder once when the class loads and
 * shared by every caller.
 */
package app.device;

import strings.StringDecoder;

public class PrefKeys {

    public static final String KEY_URL_PREFIX = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_UID = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_MSGID = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_WSS_URL = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_EMPTY = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_APP_PAUSE_TIME = StringDecoder.decode(new byte[] {}, "");

    public static final String MM2_KEY_UID_LONG = StringDecoder.decode(new byte[] {}, "");

    public static final String MM2_KEY_UID_TOKEN = StringDecoder.decode(new byte[] {}, "");

    public static final String MM2_KEY_MM2_WSS_URL_PREFIX = StringDecoder.decode(new byte[] {}, "");

    public static final String KEY_IDFA = StringDecoder.decode(new byte[] {}, "");

}
