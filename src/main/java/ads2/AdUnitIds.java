/*
 * Holds ad unit identifiers as public static constants. Each one is computed once by
 * StringDecoder.decode when the class is initialized, so callers read the fields directly without
 * creating an AdUnitIds. The fields fall into groups by prefix (max, mediationMax, netOptMax),
 * each with banner, interstitial and reward slots.
 */
package ads2;

import strings.StringDecoder;

/**
 * AdUnitIds - 广告单元ID管理类
 */
public class AdUnitIds {

    public static final String maxBannerUnitId = StringDecoder.decode(new byte[] {}, "");
    public static final String maxInterstitialUnitId = StringDecoder.decode(new byte[] {}, "");
    public static final String maxAppOpenUnitId = StringDecoder.decode(new byte[] {}, "");
    public static final String maxRewardUnitId = StringDecoder.decode(new byte[] {}, "");

    /**
     * The mediation group defines no app-open identifier, unlike the max and netOptMax groups.
     */
    public static final String mediationMaxInterstitialUnitId = StringDecoder.decode(new byte[] {}, "");
    public static final String mediationMaxBannerUnitId = StringDecoder.decode(new byte[] {}, "");
    public static final String mediationMaxRewardUnitId = StringDecoder.decode(new byte[] {}, "");

    public static final String netOptMaxBannerUnitId = StringDecoder.decode(new byte[] {}, "");

    public static final String netOptMaxRewardUnitId = StringDecoder.decode(new byte[] {}, "");

    public static final String netOptMaxAppOpenUnitId = StringDecoder.decode(new byte[] {}, "");

    public static final String netOptMaxInterstitialUnitId = StringDecoder.decode(new byte[] {}, "");

}
