/*
 * Forwards ad, purchase and session callbacks into a Cocos2d-x JavaScript context. Each override
 * chooses a function name and payload and hands both to dispatch. dispatch checks the AdSession
 * enabled flag, builds an eval string from the target, name and payload, and posts it as a
 * Cocos2dxEvalTask to the GL thread. List payloads are serialized to JSON with the SDK's Gson
 * instance. Boolean overrides return dispatch's result, and void overrides discard it.
 */
package bridge;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.OrderData;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.SdkInitializer;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import ads6.AdEventForwarder;
import ads6.AdSession;
import strings.StringDecoder;

public class Cocos2dxBridge extends AdEventForwarder {

    /**
     * Decoded once per instance; used only when the session has no id.
     */
    private final String fallbackTarget = StringDecoder.decode(new byte[]{}, "");

    // 优先使用会话提供的目标，否则回退到默认值
    private String resolveTarget() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to fallbackTarget.
        if (!TextUtils.isEmpty(AdSession.getInstance().getSessionId())) {
            return AdSession.getInstance().getSessionId();
        }
        return fallbackTarget;
    }

    @Override
    public boolean onRewardGranted(String itemId) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), itemId);
    }

    @Override
    public void logError(String message) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onAdError(String error) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), error);
    }

    @Override
    public void onAdRewarded(String type) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), type);
    }

    // 拼接 JS 调用语句并投递到 GL 线程执行
    @Override
    protected boolean dispatch(String functionName, String payload) {
        // When the session is disabled, the call logs and returns false before any script is
        // built.
        if (!AdSession.getInstance().enabled) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        // The target, function name and payload are joined with decoded separator strings; the
        // payload is concatenated as given.
        String eval = resolveTarget() + StringDecoder.decode(new byte[]{}, "") + functionName + StringDecoder.decode(new byte[]{}, "") + payload + StringDecoder.decode(new byte[]{}, "");

        // Only a Cocos2dxActivity can post to the GL thread; any other activity type returns false
        // and nothing runs. true means the script was queued, not that it has run yet.
        if (AdSession.getInstance().getActivity() instanceof Cocos2dxActivity) {
            final Cocos2dxActivity activity = (Cocos2dxActivity) AdSession.getInstance().getActivity();
            activity.runOnGLThread(new Cocos2dxEvalTask(this, eval));
            return true;
        }
        return false;
    }

    @Override
    public boolean onPurchaseVerified(String data) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), data);
    }

    @Override
    public boolean onConnectionChanged(boolean isConnected) {
        // Concatenating with "" turns the boolean into "true" or "false".
        return dispatch(StringDecoder.decode(new byte[]{}, ""), "" + isConnected);
    }

    @Override
    public void onPurchaseFailed(String data) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), data);
    }

    @Override
    public boolean onBannerClicked(String cb) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), cb);
    }

    @Override
    public void onInterstitialLoaded(String itemId) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), itemId);
    }

    @Override
    public boolean onAdListReceived(List<PurchaseReceipt> list) {
        // Gson turns the list into a JSON array string used as the payload.
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean onAdRecordsReceived(List<OrderData> list) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean onOfferAvailable(String id) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), id);
    }

    @Override
    public boolean onOfferListReceived(List<CachedItem> list) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(list));
    }

    @Override
    public void onInterstitialLoadFailed(String reason) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), data);
    }

    @Override
    public boolean onOfferListLoaded(List<PurchaseReceipt> list) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(list));
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), data);
    }

    @Override
    public void onRewardedVideoStarted(String cbType) {
        // Concatenating with "" turns a null cbType into "null".
        dispatch(StringDecoder.decode(new byte[]{}, ""), cbType + "");
    }

    @Override
    public void onSessionClosed() {
        dispatch(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerLoadFailed(String reason) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onRewardedVideoFailed(String id) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }
}
