/*
 * One-shot SDK bootstrap. initSdkWithIds checks a static flag so only its first call does any
 * work; it then sets tracking and JSON options, starts attribution, analytics, crash reporting,
 * ads, consent, banners, events, clock, connection, retry, exchange and billing services in a
 * fixed order, and routes ad revenue reports to two handlers. It ends by sending one tracking
 * event with default parameters. initSdk is the entry point that reads both keys from
 * SettingsManager, and getGson exposes one GsonWrapper created in the static block.
 */
package com.unity3d.sdk.core;

import analytics2.AppPrefs;
import android.app.Application;
import android.util.Log;

import ads4.AdManager;
import analytics.RevenueTracker;
import app.adjust.AdjustHelper;
import host.BannerHost;
import app.connection.ConnectionManager;
import app.connection.RetryController;
import app.connection.SocketConnection;
import consent.ConsentBroadcaster;
import analytics2.CrashReporter;
import strings.StringDecoder;
import events.EventBus;
import app.facade.SdkFacade;
import app.config.RemoteFlags;
import json.GsonWrapper;
import app.rewards.BillingManager;
import app.rewards.ExchangeDispatcher;
import app.rewards.ExchangeManager;
import app.rewards.ServerTimeClock;
import app.settings.SettingsManager;
import app.device.Logger;
import app.device.Tracker;
import app.analytics2.UnityAnalytics;
import R.AdMediator;

public class SdkInitializer {
    private static final GsonWrapper GSON;
    /**
     * Set true at the start of the first initSdkWithIds call and never reset, so every later call
     * returns at once.
     */
    private static boolean initialized;
    private static String TAG;
    
    public static GsonWrapper getGson() {
        return SdkInitializer.GSON;
    }
    
    public static void initSdk(final Application application, final boolean noop) {
        initSdkWithIds(application, noop, SettingsManager.getInstance().getMediationKey(), SettingsManager.getInstance().getSdkKey());
    }
    
    public static void initSdkWithIds(final Application application, final boolean noop, final String mediationKey, final String sdkKey) {
        if (SdkInitializer.initialized) {
            return;
        }
        // Set before any step runs, so if a later step throws, further calls return early instead
        // of retrying the sequence.
        SdkInitializer.initialized = true;
        // Set before the later Tracker calls in this method, setActive and sendWithExtra.
        Tracker.setNoop(noop);
        Log.d(SdkInitializer.TAG, StringDecoder.decode(new byte[] {}, "") + SettingsManager.getInstance().getClientId()
                + StringDecoder.decode(new byte[] {}, "")
                + StringDecoder.decode(new byte[] {}, ""));
        GsonWrapper.configure(SettingsManager.getInstance().getClientId(), false);
        // The listener is registered before AdjustHelper.init below, so it is already in place
        // when that helper starts.
        AdjustHelper.setOnAttributionChangedListener(new AttributionListener());
        SdkFacade.getInstance().initAnalytics(application);
        // Checked after initAnalytics; when tracking is disabled remotely, Tracker is turned off
        // before the remaining services start.
        if (RemoteFlags.getInstance().isTrackingDisabled()) {
            Tracker.setActive(false);
        }
        AdjustHelper.init(application, sdkKey);
        CrashReporter.init(application, mediationKey);
        AdManager.getInstance().initialize(application);
        // Consent setup runs only on API 26 and above and only when targetMode equals offMode.
        if (SdkStateChecks.isTargetModeSupported()) {
            ConsentBroadcaster.getInstance().setup(application);
        }
        UnityAnalytics.getInstance().init();
        RevenueTracker.getInstance().init();
        // Each ad's revenue report goes to the Firebase and Facebook revenue trackers.
        AdMediator.setCallback(revenueJson -> {
            UnityAnalytics.getInstance().onEvent(revenueJson);
            RevenueTracker.getInstance().trackPurchase(revenueJson);
        });
        BannerHost.getInstance().setup(application);
        EventBus.getInstance().init();
        ServerTimeClock.getInstance().init();
        SocketConnection.getInstance().init();
        ConnectionManager.getInstance().init();
        RetryController.getInstance().init();
        ExchangeDispatcher.getInstance().init();
        BillingManager.getInstance().init();
        ExchangeManager.getInstance().init();
        Logger.v(SdkInitializer.TAG, StringDecoder.decode(new byte[] {}, "") + AppPrefs.getMetaData(application, StringDecoder.decode(new byte[] {}, "")));
        // A new DefaultParams is built for the single closing tracking event.
        final DefaultParams defaultParams = new DefaultParams();
        Tracker.sendWithExtra(StringDecoder.decode(new byte[] {}, ""), defaultParams);
    }
    
    static {
        // TAG is first set to an empty string and then overwritten with the decoded tag.
        SdkInitializer.TAG = "";
        SdkInitializer.TAG = StringDecoder.decode(new byte[] {}, "");
        // One GsonWrapper is shared for the whole process; getGson returns this same instance
        // every time.
        GSON = new GsonWrapper();
        SdkInitializer.initialized = false;
    }
}
