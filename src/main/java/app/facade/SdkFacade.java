/*
 * Single entry point that forwards app and activity events to the SDK's managers for billing,
 * exchange, session config, connection, analytics and dialogs. Most methods are one-line
 * delegations to a manager singleton; the only state here is the construction time and a counter
 * raised by reportGameStart. start sends the launch events, opens the connection only when it is
 * idle or closed, then binds the tracker to the context. Timing reports read the session duration
 * from AppRuntime and go through sendEvent, which builds a JSON extra for Tracker.
 */
package app.facade;

import app.device.Tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.unity3d.sdk.core.AppRuntime;

import strings.StringDecoder;

import app.rewards.BillingManager;
import app.rewards.ExchangeManager;
import app.rewards.ServerTimeClock;
import app.session.UserInfoManager;
import app.device2.DeviceInfo;
import app.adjust.AdjustHelper;
import app.connection.ConnectionManager;
import install.referrer.ReferrerManager;
import events.EventBus;
import events.EventCodes;
import analytics2.CrashReporter;
import R.AdMediator;
import lifecycle.ActivityHooks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道包或SDK包对外接口的统一封装
 */
public class SdkFacade {
    /**
     * Captured when INSTANCE is built during static initialization of the class.
     */
    private long startTimeMillis = System.currentTimeMillis();
    /**
     * Raised once per reportGameStart call.
     */
    private int eventCount = 0;
    private static final SdkFacade INSTANCE = new SdkFacade();

    private SdkFacade() {
    }

    private boolean isFirstRun() {
        return AppRuntime.isFirstRun();
    }

    /**
     * Puts the event name in a JSON extra, adds the duration only when strictly between 0 and
     * 120000 ms, and a flag only on first run, then sends it through Tracker. Example:
     * reportLaunch passes -1, so no duration; 4500 ms is written; 130000 ms is dropped.
     * JSONObject.put declares JSONException, caught here so reporting never breaks the caller.
     */
    private void sendEvent(String eventName, long duration, boolean firstRun) {
        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecoder.decode(new byte[]{}, ""), eventName);
            // 只记录两分钟以内的耗时
            if (duration > 0L && duration < 2 * 60 * 1000L) {
                ext.put(StringDecoder.decode(new byte[]{}, ""), duration);
            }
            if (firstRun) {
                ext.put(StringDecoder.decode(new byte[]{}, ""), true);
            }
            Tracker.sendWithExtra(StringDecoder.decode(new byte[]{}, ""), ext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    public boolean isTestMode() {
        return false;
    }

    public void stubStart() {
    }

    public void stubStop() {
    }

    public void resetExchange() {
        ExchangeManager.getInstance().requestExchangeList();
    }

    public boolean isBillingAvailable() {
        return BillingManager.getInstance().isAvailable();
    }

    public boolean isEnabled() {
        return UserInfoManager.getInstance().isEnabled();
    }

    public float getRatio() {
        return UserInfoManager.getInstance().getRatio();
    }

    public long getServerTime() {
        return ServerTimeClock.getInstance().getElapsedTime();
    }

    public String getStringConfig(String key, String defaultValue) {
        return app.session.SessionConfig.getInstance().getStringConfig(key, defaultValue);
    }

    public boolean getBoolConfig(String key, boolean defaultValue) {
        return app.session.SessionConfig.getInstance().getBoolConfig(key, defaultValue);
    }

    public float getFloatConfig(String key, float defaultValue) {
        return app.session.SessionConfig.getInstance().getFloatConfig(key, defaultValue);
    }

    public float getDefaultFloatConfig() {
        return app.session.SessionConfig.getInstance().getDefaultFloat();
    }

    public boolean isSwitchOn(String key) {
        return app.session.SessionConfig.getInstance().isSwitchOn(key);
    }

    public String getAppId() {
        return app.session.SessionManager.getInstance().getInfoId();
    }

    public String getJsonExtra() {
        return app.session.SessionManager.getInstance().getJsonExtra();
    }

    /**
     * Only hands the Application and a StringDecoder value to Tracker.init; initSdk only starts
     * ReferrerManager, so a caller needing both calls both.
     */
    public void initAnalytics(Application app) {
        Tracker.init(app, StringDecoder.decode(new byte[]{}, ""));
    }

    public void initSdk(Application app) {
        ReferrerManager.getInstance().init(app);
    }

    public void requestExchangeConfig(List<Integer> config) {
        ExchangeManager.getInstance().requestConfig(config);
    }

    public void onExchangeMessage(String message) {
        ExchangeManager.getInstance().onMessage(message);
    }

    /**
     * Launch events go first; the connection is opened only from the idle or closed state, any
     * other state is left as is, and the tracker is bound to the context last.
     */
    public void start(Context context) {
        this.reportLaunch();
        if (ConnectionManager.getInstance().isIdleOrClosed()) {
            ConnectionManager.getInstance().connect();
        }
        Tracker.bindContext(context);
    }

    public void requestExchange(int exchangeId, Map<String, String> extra) {
        ExchangeManager.getInstance().requestExchange(exchangeId, extra);
    }

    public void requestExchangeWithTag(int exchangeId, String userTag) {
        ExchangeManager.getInstance().requestExchangeWithTag(exchangeId, userTag);
    }

    /**
     * Wraps key, and value when non-empty, under two StringDecoder keys. Example: (7, "a", "")
     * sends a one-entry map, (7, "a", "b") a two-entry map.
     */
    public void requestExchange(int exchangeId, String key, String value) {
        Map<String, String> extra = new HashMap<String, String>();
        extra.put(StringDecoder.decode(new byte[]{}, ""), key);
        if (!TextUtils.isEmpty(value)) {
            extra.put(StringDecoder.decode(new byte[]{}, ""), value);
        }
        requestExchange(exchangeId, extra);
    }

    public void startPurchase(String type, String extra) {
        BillingManager.getInstance().startPurchase(type, extra);
    }

    /**
     * Only registers billing listeners; savedInstanceState is not used.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BillingManager.getInstance().registerListeners(activity);
    }

    /**
     * Pause and resume reach the same five targets in the same order, starting with an EventBus
     * broadcast whose payload is null.
     */
    public void onActivityPaused(Activity activity) {
        EventBus.getInstance().dispatch(EventCodes.PAUSED, null);
        CrashReporter.onPause(activity);
        AdjustHelper.onPause();
        AdMediator.onPause(activity);
        BillingManager.getInstance().onPause(activity);
    }

    public void onActivityResumed(Activity activity) {
        EventBus.getInstance().dispatch(EventCodes.RESUMED, null);
        CrashReporter.onResume(activity);
        AdjustHelper.onResume();
        AdMediator.onResume(activity);
        BillingManager.getInstance().onResume(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        ActivityHooks.onDestroy(activity);
    }

    /**
     * 网络连接信号变化
     */
    public void onNetworkChanged() {
        // Payload is the Boolean from DeviceInfo.hasConnectedNetwork, checked against the app
        // context rather than an activity.
        EventBus.getInstance().dispatch(EventCodes.NETWORK_CHANGED, DeviceInfo.hasConnectedNetwork(AppRuntime.getContext()));
    }

    public void applyLoginMode() {
        ConnectionManager.getInstance().applyLoginMode();
    }

    /**
     * Also the id that DialogManager.openLink passes to AppUtils.startAppIntent.
     */
    public String getSessionId() {
        return UserInfoManager.getInstance().getSourceId();
    }

    public void reportLaunch() {
        // Read once so both launch events carry the same first-run flag; the -1 duration keeps
        // either from carrying a duration.
        boolean firstRun = isFirstRun();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), -1, firstRun);
        sendEvent(StringDecoder.decode(new byte[]{}, ""), -1, firstRun);
    }

    public void reportFrameStart() {
        // Time since session start from AppRuntime; values of two minutes or more are sent without
        // a duration.
        long interval = AppRuntime.getSessionDuration();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), interval, isFirstRun());
    }

    public void reportSocketStart() {
        long interval = AppRuntime.getSessionDuration();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), interval, isFirstRun());
    }

    public void refreshEnabled() {
        UserInfoManager.getInstance().refreshEnabled();
    }

    public void reportLoginStart() {
        long interval = AppRuntime.getSessionDuration();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), interval, isFirstRun());
    }

    public void refreshExchangeList(String target) {
        ExchangeManager.getInstance().onRetry(target);
    }

    public void reportLoginSucceed() {
        long interval = AppRuntime.getSessionDuration();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), interval, isFirstRun());
    }

    public void reportGameStart() {
        eventCount++;
        long interval = AppRuntime.getSessionDuration();
        sendEvent(StringDecoder.decode(new byte[]{}, ""), interval, isFirstRun());
    }

    public void consumeOrder(String messageId) {
        BillingManager.getInstance().consumeOrder(messageId);
    }

    public void startPurchase(String type) {
        startPurchase(type, "");
    }

    /**
     * Goes to the DialogManager singleton, so its early returns apply here too.
     */
    public void showDialog(String text, boolean needExit, String packageName, String uri) {
        DialogManager.getInstance().showDialog(text, needExit, packageName, uri);
    }
}
