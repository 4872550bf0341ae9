/*
 * Holds fifteen string constants used as cache keys, each produced by StringDecoder.decode while
 * the class is being initialised. The first six are set in their field initialisers and the other
 * nine in the static block, and Java runs both in source order. Because the values are computed at
 * run time they are not compile-time constants, so callers always read them through the loaded
 * class.
 */
package com.unity3d.sdk.core;

import strings.StringDecoder;

public class SdkCacheKeys {
    public static final String URLS_WEIGHT_KEY = StringDecoder.decode(new byte[] {}, "");
    public static final String IDFA_KEY = StringDecoder.decode(new byte[] {}, "");
    public static final String FILE_CONF_KEY = StringDecoder.decode(new byte[] {}, "");
    public static final String IAP_VERIFY_TOKEN_KEY = StringDecoder.decode(new byte[] {}, "");
    public static final String IAP_VERIFY_TOKEN_MM2_KEY = StringDecoder.decode(new byte[] {}, "");
    public static final String USER_STUFF_TURN_KEY = StringDecoder.decode(new byte[] {}, "");
    /**
     * Declared final with no initialiser, so the static block below must assign each of these
     * exactly once or the class does not compile.
     */
    public static final String EMPTY_KEY;
    public static final String IP_COUNTRY_KEY;
    public static final String MM2_FILE_CONF_KEY;
    public static final String FIRST_LAUNCHER_KEY;
    public static final String APP_LAUNCH_TIME_KEY;
    public static final String IAP_CONSUMED_ORDER_SET_KEY;
    public static final String GAME_SETTINGS_KEY;
    public static final String KEY_INSTALL_REFERRER;
    public static final String APP_SDK_CONFIG_KEY;

    static {
        EMPTY_KEY = StringDecoder.decode(new byte[] {}, "");
        IP_COUNTRY_KEY = StringDecoder.decode(new byte[] {}, "");
        MM2_FILE_CONF_KEY = StringDecoder.decode(new byte[] {}, "");
        FIRST_LAUNCHER_KEY = StringDecoder.decode(new byte[] {}, "");
        APP_LAUNCH_TIME_KEY = StringDecoder.decode(new byte[] {}, "");
        IAP_CONSUMED_ORDER_SET_KEY = StringDecoder.decode(new byte[] {}, "");
        GAME_SETTINGS_KEY = StringDecoder.decode(new byte[] {}, "");
        KEY_INSTALL_REFERRER = StringDecoder.decode(new byte[] {}, "");
        APP_SDK_CONFIG_KEY = StringDecoder.decode(new byte[] {}, "");
    }
}
