/*
 * Runs the client's connection lifecycle as one state machine. init() starts the advertising-ID
 * fetch, subscribes to socket events and may connect. A CONNECTED event moves the state to OPEN
 * and triggers the login request, either at once or through LoginPollTask while the ID is pending.
 * The request bundles stored credentials, identifiers and device details and goes out through
 * PomeloBridge. TokenCallback feeds the reply to handleLoginResponse, which saves the session,
 * notifies other subsystems and reaches LOGGED_IN. Every state change passes through updateState,
 * which broadcasts STATE_CHANGED on the EventBus.
 */
package app.connection;

import request.LoginRequest;

import ads6.AdDelegate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;

import analytics2.CrashReporter;

import app.adjust.AdjustHelper;
import app.device.Tracker;
import app.device.UserStore;
import app.device2.AppUtils;
import app.device2.DeviceInfo;
import app.device2.UrlProvider;
import app.facade.SdkFacade;
import app.model.Session;
import ads.pomelo.PomeloBridge;
import app.session.SessionCache;
import app.session.SessionManager;
import app.session.UserInfoManager;

import strings.StringDecoder;

import api.model.AdConfig;

import events.EventBus;
import events.EventCodes;
import events.EventListener;

import install.referrer.ReferrerManager;

import app.analytics2.UnityAnalytics;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionManager implements EventListener {
    /**
     * Written by AdvertisingIdThread and read by onEvent and LoginPollTask to decide when login
     * may be sent.
     */
    boolean adIdReady = false;
    /**
     * Incremented only by LoginPollTask and not reset in this class, so its 15 and 30 thresholds
     * count polls across all connections in the process.
     */
    int retryCount = 0;
    /**
     * One shared instance, so removeCallbacks in onEvent can cancel any pending poll before a new
     * chain starts.
     */
    final Runnable retryTask = new LoginPollTask(this);
    private static ConnectionManager INSTANCE = null;
    private static final String TAG = StringDecoder.decode(new byte[] {}, "");
    private SocketConnection connector;
    /**
     * Starts at INIT and changes only through updateState.
     */
    private int mState = ConnectionState.INIT;
    /**
     * Counts successful logins; any non-zero value marks later requests as coming from a returning
     * user.
     */
    private int loginCount = 0;

    /**
     * State codes sent with STATE_CHANGED; the values 32 to 37 are only ever compared for
     * equality.
     */
    public interface ConnectionState {
        int INIT = 32;
        int CONNECTING = 33;
        int OPEN = 34;
        int LOGGING_IN = 35;
        int CLOSED = 36;
        int LOGGED_IN = 37;
    }

    protected ConnectionManager() {
    }

    /**
     * Parses the reply to the login request. A non-zero code or a missing token is reported and
     * leaves the state at LOGGING_IN. On success the order matters: the session is saved first,
     * because Tracker, applyLoginMode and the ad and analytics config all read it back from
     * SessionManager.
     */
    final void handleLoginResponse(String loginResult) {
        Session loginResultModel = com.unity3d.sdk.core.SdkInitializer.getGson().fromJson(loginResult, Session.class);
        if (loginResultModel.code != 0) {
            CrashReporter.reportError(StringDecoder.decode(new byte[] {}, "") + loginResultModel.message);
            return;
        }
        Object obj = loginResultModel.data;
        if (obj == null || TextUtils.isEmpty(((Session.LoginResult) obj).token)) {
            CrashReporter.reportError(StringDecoder.decode(new byte[] {}, "") + loginResultModel.message);
            return;
        }
        SdkFacade.getInstance().reportGameStart();
        this.loginCount++;
        SessionManager.getInstance().saveSession(loginResultModel.data);
        // The URL is the one ConnectCallback recorded for the socket that connected.
        Tracker.postDelayedEvent(((Session.LoginResult) loginResultModel.data).uid, ((Session.LoginResult) loginResultModel.data).token, SocketConnection.getInstance().getUrl());
        ReferrerManager.getInstance().reportInstallReferrer();
        Tracker.setActive(true);
        applyLoginMode();
        if (((Session.LoginResult) loginResultModel.data).info != null) {
            UserInfoManager.getInstance().setSourceId(((Session.LoginResult) loginResultModel.data).info.sourceId);
        }
        String network = AdjustHelper.getSavedNetwork();
        if (!TextUtils.isEmpty(network)) {
            Tracker.sendTracked(StringDecoder.decode(new byte[] {}, ""), network, true);
        }
        // The raw text and the parsed model are both cached, so SessionCache holds the same reply
        // in two forms.
        SessionCache.getInstance().storeRaw(loginResult);
        SessionCache.getInstance().store(loginResultModel);
        AdDelegate.getInstance().onSdkInitialized(SessionManager.getInstance().getJsonExtra());
        UnityAnalytics.getInstance().setConfig(SessionManager.getInstance().getJsonExtra());
        // A second parse of the raw text pulls a nested JSON object for applyInfo. On a
        // JSONException the stack trace is printed and applyInfo receives null.
        if (loginResultModel.data != null && ((Session.LoginResult) loginResultModel.data).info != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(loginResult).getJSONObject(StringDecoder.decode(new byte[] {}, "")).getJSONObject(StringDecoder.decode(new byte[] {}, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UserInfoManager.getInstance().applyInfo(((Session.LoginResult) loginResultModel.data).info, jsonObject);
        }
        // Reached only after every step above succeeds; an exception from any of them leaves this
        // method with the state still at LOGGING_IN.
        updateState(ConnectionState.LOGGED_IN);
    }

    private void markDisconnected() {
        updateState(ConnectionState.CLOSED);
    }

    /**
     * Builds and sends the login request, but only while the state is OPEN. Once the state moves
     * to LOGGING_IN, a second trigger from onEvent or LoginPollTask does nothing.
     */
    final void sendLoginRequest() {
        LoginRequest.Identifiers identifiers;
        LoginRequest.DeviceDetails device;
        try {
            if (getState() != ConnectionState.OPEN) {
                return;
            }
            SdkFacade.getInstance().reportLoginStart();
            // The state moves before the request is built, so the OPEN guard blocks re-entry even
            // if building fails.
            updateState(ConnectionState.LOGGING_IN);
            long uid = UserStore.getStoredUid();
            String token = UserStore.getSessionToken();
            LoginRequest loginRequest = new LoginRequest();
            // Stored credentials are attached only when both are present; a negative uid or an
            // empty token sends the request without them.
            if (uid >= 0 && !TextUtils.isEmpty(token)) {
                loginRequest.uid = uid;
                loginRequest.token = token;
            }
            identifiers = new LoginRequest.Identifiers();
            identifiers.storedId = DeviceInfo.getStoredId();
            identifiers.androidId = DeviceInfo.getAndroidId();
            identifiers.adid = Adjust.getAdid();
            loginRequest.ids = identifiers;
            // True after any successful login in this process.
            loginRequest.returningUser = this.loginCount > 0;
            loginRequest.simOperator = UrlProvider.getSimOperator(com.unity3d.sdk.core.AppRuntime.getContext());
            // mode is set to 2 only when the package-name check passes; otherwise it keeps
            // LoginRequest's default.
            if (com.unity3d.sdk.core.SdkStateChecks.isPackageNameMatch(com.unity3d.sdk.core.AppRuntime.getContext())) {
                loginRequest.mode = 2;
            }
            loginRequest.networkOperator = UrlProvider.getNetworkOperator(com.unity3d.sdk.core.AppRuntime.getContext());
            loginRequest.locale = UrlProvider.getLocaleTag(com.unity3d.sdk.core.AppRuntime.getContext());
            loginRequest.appKey = StringDecoder.decode(new byte[] {}, "");
            loginRequest.appVersion = StringDecoder.decode(new byte[] {}, "");
            AdConfig.ConfigRoot remoteConfigRoot = SessionCache.getInstance().getConfigRoot();
            // A non-empty version from the cached remote config replaces the decoded default.
            if (remoteConfigRoot != null && !TextUtils.isEmpty(remoteConfigRoot.version)) {
                loginRequest.appVersion = remoteConfigRoot.version;
            }
            device = new LoginRequest.DeviceDetails();
            // getRawOffset is in milliseconds and integer division drops the fraction, so a +5:30
            // zone gives 19800000 / 3600000 = 5, and daylight saving is not included.
            device.timezoneOffset = TimeZone.getDefault().getRawOffset() / 3600000;
            device.timezoneId = TimeZone.getDefault().getID();
            device.os = StringDecoder.decode(new byte[] {}, "");
            device.osVersion = UrlProvider.getSystemVersion();
            device.sdkInt = Build.VERSION.SDK_INT;
            device.manufacturer = DeviceInfo.getManufacturer();
            device.carrier = UrlProvider.getCarrierName(com.unity3d.sdk.core.AppRuntime.getContext());
            device.model = DeviceInfo.getModel();
            device.network = DeviceInfo.getNetworkType(com.unity3d.sdk.core.AppRuntime.getContext());
            device.flags = new LinkedList<>();
            // Each check that holds adds one decoded marker to the list; the list is empty, not
            // null, when neither holds.
            if (AppUtils.hasVpnInterface()) {
                device.flags.add(StringDecoder.decode(new byte[] {}, ""));
            }
            if (AppUtils.isProxy()) {
                device.flags.add(StringDecoder.decode(new byte[] {}, ""));
            }
            device.rooted = DeviceInfo.isDeviceRooted() ? 1 : 0;
            device.screenSize = DeviceInfo.getScreenSize(com.unity3d.sdk.core.AppRuntime.getContext());
            device.product = DeviceInfo.getDeviceType();
            // settings stays unset when no flag applies; the map is rebuilt for the assignment.
            if (buildDeviceFlags().size() > 0) {
                device.settings = buildDeviceFlags();
            }
            device.simState = DeviceInfo.getSimState();
            loginRequest.device = device;
            // TokenCallback delivers the reply to handleLoginResponse.
            PomeloBridge.getInstance().sendRequest(StringDecoder.decode(new byte[] {}, ""), loginRequest, new TokenCallback(this), false);
        } catch (Exception e) {
            // If a failure happens after the state moved to LOGGING_IN, the state stays there. No
            // new login is attempted until a later CONNECTED event sets OPEN again.
            e.printStackTrace();
            CrashReporter.reportError(StringDecoder.decode(new byte[] {}, "") + e.getMessage());
        }
    }

    /**
     * Returns a value of 1 under a decoded key for each enabled device setting. Settings that are
     * off are left out of the map rather than stored as 0.
     */
    private Map<String, Integer> buildDeviceFlags() {
        Map<String, Integer> devMap = new HashMap<>();
        if (DeviceInfo.isUnknownSourcesEnabled()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        if (DeviceInfo.isAdbEnabled()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        if (DeviceInfo.isAutoRotationEnabled()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        if (DeviceInfo.isDevelopmentEnabled()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        if (DeviceInfo.isAutoTimeEnabled()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        if (DeviceInfo.getAirplaneMode()) {
            devMap.put(StringDecoder.decode(new byte[] {}, ""), 1);
        }
        return devMap;
    }

    private void markFailed() {
        updateState(ConnectionState.CLOSED);
    }

    /**
     * Creates the shared instance lazily on the first call and returns it afterwards.
     */
    public static ConnectionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConnectionManager();
        }
        return INSTANCE;
    }

    private void fetchAdvertisingId(Context context) {
        new AdvertisingIdThread(this, context).start();
    }

    /**
     * Returns false and dispatches nothing when the state is unchanged, so callers act only on a
     * real transition.
     */
    private boolean updateState(int state) {
        if (state == this.mState) {
            return false;
        }
        this.mState = state;
        EventBus.getInstance().dispatch(EventCodes.STATE_CHANGED, Integer.valueOf(this.mState));
        return true;
    }

    /**
     * The CONNECTING guard turns repeated calls during a connect into no-ops. init() must run
     * first, because connector is set there.
     */
    public void connect() {
        if (updateState(ConnectionState.CONNECTING)) {
            this.connector.connect();
        }
    }

    public int getState() {
        return this.mState;
    }

    /**
     * The ID fetch starts first so it may finish by the time the socket opens.
     */
    public void init() {
        Context context = com.unity3d.sdk.core.AppRuntime.getContext();
        fetchAdvertisingId(context);
        this.connector = SocketConnection.getInstance();
        EventBus.getInstance().register(this, EventCodes.CONNECTED);
        EventBus.getInstance().register(this, EventCodes.CLOSED);
        EventBus.getInstance().register(this, EventCodes.FAILED);
        // Connects automatically only on first run; otherwise the connection waits for an explicit
        // connect() call.
        if (com.unity3d.sdk.core.AppRuntime.isFirstRun()) {
            connect();
        }
    }

    /**
     * LOGGING_IN counts as connecting, but OPEN does not.
     */
    public boolean isConnecting() {
        return this.mState == ConnectionState.CONNECTING || this.mState == ConnectionState.LOGGING_IN;
    }

    public boolean isIdleOrClosed() {
        return this.mState == ConnectionState.INIT || this.mState == ConnectionState.CLOSED;
    }

    public boolean isLoggedIn() {
        return this.mState == ConnectionState.LOGGED_IN;
    }

    /**
     * Reads the link data saved by the last login. No data or mode 1 shows nothing, mode 3 shows
     * the dialog with autoAppear true, and any other mode shows it with autoAppear false.
     */
    public void applyLoginMode() {
        Session.Link linkData = SessionManager.getInstance().getExtraInfo();
        if (linkData == null) {
            return;
        }
        int mode = linkData.mode;
        if (mode == 1) {
            return;
        }
        boolean autoAppear = mode == 3;
        SdkFacade.getInstance().showDialog("", autoAppear, linkData.label, linkData.url);
    }

    /**
     * On CONNECTED, any pending poll is cancelled first so only one LoginPollTask chain runs.
     * Login is sent now if the advertising ID is ready; otherwise polling starts at 200 ms
     * intervals.
     */
    @Override
    public void onEvent(int event, Object data) {
        if (event == EventCodes.CONNECTED) {
            updateState(ConnectionState.OPEN);
            com.unity3d.sdk.core.AppRuntime.getHandler().removeCallbacks(this.retryTask);
            if (this.adIdReady) {
                sendLoginRequest();
                return;
            } else {
                com.unity3d.sdk.core.AppRuntime.getHandler().postDelayed(this.retryTask, 200L);
                return;
            }
        }
        // CLOSED and FAILED both set the state to CLOSED, so a later connect() can pass the
        // CONNECTING guard.
        if (event == EventCodes.CLOSED) {
            markDisconnected();
        } else if (event == EventCodes.FAILED) {
            markFailed();
        }
    }
}
