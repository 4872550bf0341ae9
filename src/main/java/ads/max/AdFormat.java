/*
 * Holds shared string constants for ad formats and ad event kinds, each computed once by
 * StringDecoder.decode when the class is initialized. The values then stay fixed for the life of
 * the process and can be read from any class in the package.
 */
package ads.max;

import strings.StringDecoder;

@SuppressWarnings("unused")
public class AdFormat {
    public static final String BANNER = StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL = StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO = StringDecoder.decode(new byte[]{}, "");
    public static final String NATIVE = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_OPEN = StringDecoder.decode(new byte[]{}, "");
    public static final String REQUEST = StringDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String REVENUE = StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String CLOSE = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = StringDecoder.decode(new byte[]{}, "");
}
