/*
 * Base for one network's interstitial: subclasses report load state and show the ad, and this
 * class combines load state with the SdkAd limit check.
 */
package ads.limit;

import android.app.Activity;
import android.content.Context;
import strings.StringDecoder;

public abstract class InterstitialAd extends SdkAd {


    private static String keyPrefix = StringDecoder.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        // Keys differ per sdk value passed to the constructor.
        return keyPrefix + sdk;
    }

    public InterstitialAd(Context context,String sdk) {
        super(context,sdk);
        setAdType(StringDecoder.decode(new byte[]{}, ""));

    }
    /**
     * 事件监听
     */
    private InterstitialAdListener interstitialAdListener;

    public abstract boolean isAdLoaded();

    public InterstitialAdListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }
    public boolean isReady() {
        // Ready needs a loaded ad and no active limit. SdkAdManager's fallback uses isAdLoaded
        // alone, which bypasses the limit.
        boolean isReady = isAdLoaded() && !isLimited();
        return isReady;
    }

    /**
     * 显示广告
     */

    public abstract void show(Activity activity, String placement);

}
