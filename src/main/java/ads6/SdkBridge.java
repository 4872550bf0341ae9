/*
 * Static entry points link a LayaAir script layer to the app's SDK facade, ad manager, event
 * tracker, device helpers and remote config. The calls take three forms. Getters return a value
 * directly. Callback variants compute the same kind of value and hand it back through
 * ExportJavaFunction.CallBackToJS. Post-style methods wrap their arguments in a task object and
 * queue it on the AppRuntime handler, so the work runs after the call returns. The class itself
 * holds only the log tag, and init must run before the ad SDK setup task is queued.
 */
package ads6;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

import app.facade.SdkFacade;
import app.adjust.AdjustHelper;
import app.device.Tracker;
import app.device.UserStore;
import app.device2.DeviceInfo;
import app.device2.AppUtils;
import ads4.AdManager;
import R.AdMediator;
import analytics2.CrashReporter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkBridge {
	/**
	 * Log tag shared by every Log call in this class; it is static and not final, so any code in
	 * the package can replace it.
	 */
	static String TAG = StringDecoder.decode(new byte[]{},"");


	/**
	 * Shorthand for setValue with instant fixed to false, so the reserved-category check in
	 * setValue still applies.
	 */
	public static void putString(String key,String value){
		SdkBridge.setValue(key, value, false);
	}

	/**
	 * Despite its name, the result is the facade's billing availability. It is logged before it is
	 * returned, and callbackIsReady reports the same value.
	 */
	public static boolean isInitialized(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		boolean result = SdkFacade.getInstance().isBillingAvailable();
		Log.v(TAG, StringDecoder.decode(new byte[]{},"")+result);
		return result;
	}


	public static void logFlag(boolean value){
		Log.v(TAG, StringDecoder.decode(new byte[]{},"")+value);
	}




	/**
	 * Sends the trimmed locale string from getLocaleString to the script side rather than
	 * returning it, so the caller must supply a callback object.
	 */
	public static void callbackLocale(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		String result = getLocaleString();

		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), result);

	}
 	



	/**
	 * The only effect is a reset of the facade's exchange state.
	 */
	public static void activate(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		SdkFacade.getInstance().resetExchange();
	}

	/**
	 * Same value as isInitialized, delivered asynchronously through the script callback instead of
	 * as a return value.
	 */
	public static void callbackIsReady(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		boolean isReady = SdkFacade.getInstance().isBillingAvailable();
		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), isReady);
	}



	/**
	 * The message is not examined here; it is wrapped in an OpenOfferWallTask and queued on the
	 * runtime handler.
	 */
	public static void postMessage(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);

		AppRuntime.getHandler().post(new OpenOfferWallTask(message));
	}


	/**
	 * Reads the JVM default locale, not the resource configuration that getLocaleString uses, so
	 * the two can differ after an in-app language change. The country may be an empty string when
	 * the default locale has no region.
	 */
	public static String getCountry2(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();

		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + country);
		return country;
	}



	/**
	 * Returns the facade's app id through the callback; getConfigString gives the same value
	 * synchronously.
	 */
	public static void callbackConfigValue(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		String result = SdkFacade.getInstance().getAppId();
		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), result);
	}



	/**
	 * Takes the locale from the app's current resource configuration and normalises its string
	 * form.
	 */
	public static String getLocaleString(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		Locale locale = AppRuntime.getContext().getResources().getConfiguration().locale;
		String result = locale.toString();
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + result);
	
		// TextUtils.isEmpty guards both null and empty input; an empty string, such as the root
		// locale's, passes through unchanged.
		if (!TextUtils.isEmpty(result)) {
			// After one separator is replaced, the string is split. Only when it yields more than
			// two parts are the first two rejoined and the rest dropped; parts a, b and c become
			// a, the joining text, then b.
			result = result.replace(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
			String[] items = result.split(StringDecoder.decode(new byte[]{},""));
			if (items.length > 2) {
				result = items[0] + StringDecoder.decode(new byte[]{},"") + items[1];
			}
		}
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + result);
		return result;
	}
	





	/**
	 * Network state comes from DeviceInfo with the app context and goes back to the script side
	 * through the callback; isNetworkConnected is the synchronous form.
	 */
	public static void callbackNetworkConnected(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		boolean isConnected = DeviceInfo.hasConnectedNetwork(AppRuntime.getContext());

		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), isConnected);
	}

	/**
	 * The value is resolved by AdjustHelper on each call and logged before it is returned.
	 */
	public static String getAppInfo() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		String info = AdjustHelper.resolveCampaignSource();

		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + info);
		return info;
	}


	/**
	 * Returns the facade's server time unchanged; callbackLongValue delivers the same long through
	 * the callback.
	 */
	public static long getLongValue(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		long value = SdkFacade.getInstance().getServerTime();
		return value;
	}

	public static void callbackLongValue(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		long value = SdkFacade.getInstance().getServerTime();
		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), value);
	}


	/**
	 * The float is the facade's server time converted from its long result, not a separate
	 * setting.
	 */
	public static float getFloatValue(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		float value = SdkFacade.getInstance().getServerTime();
		return value;
	}

	/**
	 * Reuses getCountry2, so the country comes from the JVM default locale.
	 */
	public static void callbackCountry(final Object callBack){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		String country=getCountry2();
		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), country);
	}

	/**
	 * Forwards the string unchanged to the facade's consumeOrder.
	 */
	public static void setConfigString(String str){
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		
		SdkFacade.getInstance().consumeOrder(str);
	}




	/**
	 * Synchronous counterpart of callbackConfigValue; despite the local variable's name, the value
	 * is the facade's app id.
	 */
	public static String getConfigString() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		final String campaignSource = SdkFacade.getInstance().getAppId();
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + campaignSource);
		return campaignSource;
	}

	/**
	 * Queues a ResumeBannersTask, which takes no arguments.
	 */
	public static void postEmptyTask() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		AppRuntime.getHandler().post(new ResumeBannersTask());
	}



	/**
	 * Queues a ReportAdEventTask that carries the message; the message itself is not logged here.
	 */
	public static void postStringTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		AppRuntime.getHandler().post(new ReportAdEventTask(message));
	}



	/**
	 * Returns the id that DeviceInfo has stored, with no lookup of its own.
	 */
	public static String getDeviceInfo() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		// No null check is made, so whatever DeviceInfo holds reaches the caller as it is.
		final String deviceID = DeviceInfo.getStoredId();

		return deviceID;
	}


	/**
	 * The click is recorded before availability is checked, so it is counted even when no video is
	 * ready. The show task is queued only when one is available, and the caller gets that
	 * availability back.
	 */
	public static boolean showRewardedVideo(String placement) {
		AdManager adManager = AdManager.getInstance();
		adManager.logPlacementClicked(placement);
		boolean hasAds = adManager.hasRewardedVideo(placement);
		if(hasAds) {
			AppRuntime.getHandler().post(new ShowRewardedVideoTask(placement));
		}

		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + hasAds);
		return hasAds;
	}



	/**
	 * Same check as callbackNetworkConnected, but returned directly.
	 */
	public static boolean isNetworkConnected() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		boolean connected = DeviceInfo.hasConnectedNetwork(AppRuntime.getContext());

		return connected;
	}


	/**
	 * Reads a named switch from the facade; the key is passed through unchanged.
	 */
	public static boolean isEnabled(final String key) {
		boolean isEnableing = SdkFacade.getInstance().isSwitchOn(key);

		return isEnableing;
	}



	/**
	 * Returns false unless target mode is supported. NetOptCtrl is consulted only when it is, so
	 * on unsupported devices the controller is never touched.
	 */
	public static boolean isNetOptSuccess() {
		boolean isSuccess = false;
		if (SdkStateChecks.isTargetModeSupported()){
			isSuccess = NetOptCtrl.getInstance().isSuccessUsed();	
		}

		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + isSuccess);
		return isSuccess;
	}



	/**
	 * Despite the name, the only effect is queuing a CancelVibrationTask.
	 */
	public static void refreshData() {
		AppRuntime.getHandler().post(new CancelVibrationTask());
	}



	
	/**
	 * Readiness comes from AdManager.isIconReady for the given placement.
	 */
	public static boolean isInterstitialReady(String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + placement);
		return AdManager.getInstance().isIconReady(placement);
	}



	
	/**
	 * The value returned is DeviceInfo's Android id, not a carrier lookup.
	 */
	public static String getCarrierName() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		final String carrierName = DeviceInfo.getAndroidId();
		return carrierName;
	}


	
	/**
	 * Queues a LoadIconTask that carries the message.
	 */
	public static void postLoadTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);
		AppRuntime.getHandler().post(new LoadIconTask(message));
	}



	/**
	 * UserStore.getUid is called twice, once to log and once to return, so the logged and returned
	 * values come from separate reads.
	 */
	public static String getUid(){
		Log.d(TAG, StringDecoder.decode(new byte[]{},"")+UserStore.getUid());
		return UserStore.getUid();
	}



	
	/**
	 * Queues a LoadSpinIconTask for the placement.
	 */
	public static void postCloseTask(String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + placement);
		AppRuntime.getHandler().post(new LoadSpinIconTask(placement));
	}



	
	/**
	 * Readiness is taken from AdManager.isInteractiveReady, and both the placement and the result
	 * are logged.
	 */
	public static boolean isBannerReady(final String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + placement);
		boolean isReady = AdManager.getInstance().isInteractiveReady(placement);

		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + isReady);
		return isReady;
	}

	
			






	
	/**
	 * The integer is passed unchanged into a ShowBannerAtTask; no range check is made here.
	 */
	public static void postProgress(int percentage){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new ShowBannerAtTask(percentage));
	}




	
	/**
	 * The answer comes from AdManager.hasInterstitial for the given phase.
	 */
	public static boolean canShowBanner(String phase) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		boolean ans = AdManager.getInstance().hasInterstitial(phase);
		return ans;
	}



	
	/**
	 * Queues a RemoveIconTask that carries the string.
	 */
	public static void postNotify(final String str) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(new RemoveIconTask(str));
	}



	
	/**
	 * Passes the channel, the JSON object and the instant flag straight to Tracker.sendRaw, with
	 * no logging or filtering.
	 */
	public static void saveJsonValue(String channel, JSONObject jsonObject, boolean instant) {
		Tracker.sendRaw(channel, jsonObject, instant);
	}

	
	/**
	 * Category and action events go to Tracker.sendTracked, except for one reserved category
	 * value.
	 */
	public static void setValue(String category, String action,
			boolean instant) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + category + StringDecoder.decode(new byte[]{},"")+ action + StringDecoder.decode(new byte[]{},"")+ instant);

		// A category equal to the decoded reserved value is dropped here and never reaches the
		// tracker.
		if(StringDecoder.decode(new byte[]{},"").equals(category)) {
			return;
		}
		Tracker.sendTracked(category, action, instant);
	}
	

	/**
	 * Queues a CancelPlacementTask for the message.
	 */
	public static void postRemoveTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);
		AppRuntime.getHandler().post(new CancelPlacementTask(message));
	}



	
	/**
	 * Queues a LogBreadcrumbTask that carries the string.
	 */
	public static void postLoadRequest(String radioString) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new LogBreadcrumbTask(radioString));
	}




	
	/**
	 * Only the category and flag are logged; the JSON body is not.
	 */
	public static void setStringCatching(String category, String jsonStr, boolean instant) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + category + StringDecoder.decode(new byte[]{},"") + instant);

		// Null or empty JSON is rejected with an error log before the tracker is called.
		if(TextUtils.isEmpty(jsonStr)) {
			Log.e(TAG, StringDecoder.decode(new byte[]{},""));
			return;
		}


		// Any exception from the tracker, such as a JSON parse failure, is printed and swallowed,
		// so the caller never sees it.
		try {
			Tracker.sendJsonString(
					category, jsonStr, instant);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	/**
	 * Parses a JSON object, collects the integer array found under one decoded key, and sends the
	 * list to the facade.
	 */
	public static void applyIntList(String str){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		List<Integer> result = new ArrayList<Integer>();

		try {
			final JSONObject jsonObject = new JSONObject(str);
			byte bytes[] = {0,88,13,0,110,80,7,68};
			JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(bytes,""));
			// Each element is cast to Integer, so a long, double or string element throws.
			// Collection stops at that element: for 1, 2, "x" only 1 and 2 are kept.
			for (int i = 0; i < jsonArray.length(); i++) {
				result.add((Integer)jsonArray.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This runs even after a parse failure, so the facade may receive a partial or empty list.
		SdkFacade.getInstance().requestExchangeConfig(result);

	}



	/**
	 * Only the signature is used, as the AdSession id; the other arguments are not read here. Then
	 * init runs.
	 */
	public static void initWithKey(final String apiKey, final String serverURL,
			final String eulaURL, final String signature) {

		AdSession.getInstance().setSessionId(signature);
		init();
	} 




	
	/**
	 * Queues an OpenSpinOfferWallTask for the message.
	 */
	public static void postGameEvent(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);
		AppRuntime.getHandler().post(new OpenSpinOfferWallTask(message));
	}



	
	/**
	 * The string is passed as the user id to the facade's refreshExchangeList.
	 */
	public static void applyString(final String userId) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		SdkFacade.getInstance().refreshExchangeList(userId);
	}



	
	/**
	 * A null map is ignored without posting; an empty map is still queued.
	 */
	public static void postMapEvent(String param, Map<String, String> map) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		if(map==null){
			return;
		}
		AppRuntime.getHandler().post(new LogEventTask(param, map));
	}

	/**
	 * Queues a SetOfferWallLoadingStateTask with the event name and flag.
	 */
	public static void postBoolTask(String event, boolean isTest){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new SetOfferWallLoadingStateTask(event, isTest));
	}

	
	/**
	 * Queues a FinishOfferWallLoadingTask that carries the message.
	 */
	public static void postFlushTask(String msg) {

		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new FinishOfferWallLoadingTask(msg));
	}



	
	/**
	 * Forwards the segment to the facade's onExchangeMessage.
	 */
	public static void setTagValue(final String segment) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		SdkFacade.getInstance().onExchangeMessage(segment);
	}



	
	/**
	 * Shorthand for setMapValue with instant set to false.
	 */
	public static void logEventMap(String event, Map<String, Object> ma) {
		SdkBridge.setMapValue(event, ma, false);
	}



	
	/**
	 * Returns the facade's boolean config for the key, falling back to the given default.
	 */
	public static boolean isFlagSet(final String key, final boolean defaultValue) {
		boolean value = SdkFacade.getInstance().getBoolConfig(key, defaultValue);
		return value;

	}




	/**
	 * Queues a ResetPlacementTask for the message.
	 */
	public static void postActionTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new ResetPlacementTask(message));
	}

	/**
	 * Logs the caller's text verbatim under the shared tag.
	 */
	public static void logMessage(String str){
		Log.v(TAG, str);
	}



	
	/**
	 * A mode equal to the reserved decoded value is dropped. Any other mode is sent as an integer
	 * event with a fixed value of 1 and the given flag.
	 */
	public static void logEventWithFlag(String mode, boolean bond) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + mode + StringDecoder.decode(new byte[]{},"") + bond);
		if(StringDecoder.decode(new byte[]{},"").equals(mode)) {
			return;
		}

		Tracker.sendIntEventFlagged(mode, 1, bond);

	}

	/**
	 * Shorthand for logEventWithFlag with the flag set to false.
	 */
	public static void logEvent(String mode) {
		logEventWithFlag(mode, false);

	}



	




	
	/**
	 * Queues a VibratePatternTask with both arguments, without logging.
	 */
	public static void postIntTaskNamed(final String id, final int check) {
		AppRuntime.getHandler().post(new VibratePatternTask(id, check));
	}


	/**
	 * Starts a purchase through the two-argument facade overload; both values are logged first.
	 */
	public static void setKeyValue(String key, String value) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + key + StringDecoder.decode(new byte[]{},"") + value);
		SdkFacade.getInstance().startPurchase(key, value);
	}




	
	/**
	 * Queues a LaunchAdTask that carries the string.
	 */
	public static void postGcTask(String string) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new LaunchAdTask(string));
	}


	/**
	 * Returns AdjustHelper's attribution without caching it.
	 */
	public static String getAttribution() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		return AdjustHelper.getAttribution();
	}




	
	/**
	 * Queues a PermissionDialogTask with the string and number.
	 */
	public static void postStringIntTask(final String str, int num) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(new PermissionDialogTask(str, num));
	}


	
	/**
	 * The message must parse into a non-empty string map; otherwise the raw message is logged as
	 * an error and no exchange is requested.
	 */
	public static void applyParsedMap(int type, String msg) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + type);
		try {
			Map<String,String> map = null;
			map = AppUtils.parseJsonToMap(msg);

			if(map==null || map.isEmpty()){
				Log.e(TAG, StringDecoder.decode(new byte[]{},"")+msg);
				return;
			}

			SdkFacade.getInstance().requestExchange(type, map);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	



	






	



	



	
	/**
	 * Despite the name, this only records that the placement was shown in AdManager.
	 */
	public static void pauseAd(final String input) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AdManager.getInstance().logPlacementShown(input);
	}

	
	/**
	 * Sends the type and message to the facade as a tagged exchange request; exceptions are
	 * printed, not thrown.
	 */
	public static void applyIntString(int type, String msg) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + type);
		try {
			SdkFacade.getInstance().requestExchangeWithTag(type, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	
	/**
	 * Queues a CheckRewardedVideoTask that carries the content.
	 */
	public static void postWakeTask(String content) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new CheckRewardedVideoTask(content));
	}



	
	/**
	 * The session is marked enabled before the SDK setup task is queued, so the flag is already
	 * set when that task runs.
	 */
	public static void init(){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		AdSession.getInstance().enabled = true;
		// InitAdSdksTask is posted with a 10 ms delay rather than run inline.
		AppRuntime.getHandler().postDelayed(new InitAdSdksTask(), 10);
	}



	

	




	
	/**
	 * Queues a SetSpinPlacementTask for the output string.
	 */
	public static void postPauseTask(final String output) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + output);
		AppRuntime.getHandler().post(new SetSpinPlacementTask(output));
	}



	
	/**
	 * Synchronous availability check, with no click logging, unlike showRewardedVideo.
	 */
	public static boolean isRewardedReady(String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		return AdManager.getInstance().hasRewardedVideo(placement);
	}

	
	/**
	 * Queues an OpenInteractiveAdTask for the placement.
	 */
	public static void postQuitTask(final String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + placement);
		AppRuntime.getHandler().post(new OpenInteractiveAdTask(placement));
	}


	/**
	 * Returns -1.0f when the access check for one decoded permission name fails; otherwise returns
	 * the foreground time AppUtils reports for the key.
	 */
	public static float getFloatResult(final String key) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));

		if(!checkPermission(StringDecoder.decode(new byte[]{},""))){
			return -1.0f;
		}

		float value = AppUtils.getForegroundTime(key);

		Log.d(TAG, StringDecoder.decode(new byte[]{},"") + value);

		return value;
	}


	/**
	 * Queues a HideAdTask that carries the message.
	 */
	public static void postLoginTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);
		AppRuntime.getHandler().post(new HideAdTask(message));
	}

	public static boolean checkPermission(String permission) {
		boolean flag=false;
		// one special permission name is checked through a dedicated helper
		if(StringDecoder.decode(new byte[]{},"").equalsIgnoreCase(permission)){
			// This branch reports usage-access status from app ops rather than a manifest
			// permission grant.
			flag = AppUtils.hasAppOpsUsageAccess();
		}else{
			// Every other name is checked as an ordinary permission against the app context.
			flag=AppUtils.hasPermission(AppRuntime.getContext(),permission);
		}
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + flag);
		return flag;
	}


	/**
	 * Queues a PayoutOrderTask that carries the message.
	 */
	public static void postCommandTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + message);
		AppRuntime.getHandler().post(new PayoutOrderTask(message));
	}

	/**
	 * The argument is treated as a package identifier, and the result is whether that app is
	 * installed.
	 */
	public static boolean checkPermissionGranted(String uri) {
		return AppUtils.isAppInstalled(AppRuntime.getContext(),uri);
	}


	
	/**
	 * Queues the same ShowRewardedVideoTask as showRewardedVideo, but with no availability check
	 * and no click logging.
	 */
	public static void postStopTask(String message) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new ShowRewardedVideoTask(message));
	}



	






	
	/**
	 * Queues a LogMessageTask with the item and duration.
	 */
	public static void onEvent(String item, String duration) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new LogMessageTask(item, duration));
	}


	
	/**
	 * Queues an OpenUrlTask that carries the string.
	 */
	public static void postSyncTask(String string) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + string);
		AppRuntime.getHandler().post(new OpenUrlTask(string));
	}


	
	/**
	 * Uses the single-argument startPurchase overload, unlike setKeyValue.
	 */
	public static void setUserAttribute(String vin) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + vin);
		SdkFacade.getInstance().startPurchase(vin);
	}



	
	public static void callbackRewardedReady( final Object callBack,  final String location){
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		// determine if ads are ready
		boolean isReady = AdManager.getInstance().hasRewardedVideo(location);
		// The readiness flag goes to the script side; no show is triggered here.
		ExportJavaFunction.CallBackToJS(callBack, StringDecoder.decode(new byte[]{},""), isReady);
	}




	
	/**
	 * Passes the string to CrashReporter.reportError; only a fixed message is logged.
	 */
	public static void reportError(String s) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		CrashReporter.reportError(s);
	}


	
	/**
	 * Records the click, sends readiness back through the callback, and only then queues the show
	 * when a video is available.
	 */
	public static void callbackShowRewarded(Object object, final String playlistName) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		// determine if ads are ready
		AdManager.getInstance().logPlacementClicked(playlistName);
		boolean isReady = AdManager.getInstance().hasRewardedVideo(playlistName);

		ExportJavaFunction.CallBackToJS(object, StringDecoder.decode(new byte[]{},""), isReady);
		
		if(isReady) {
			AppRuntime.getHandler().post(new ShowRewardedVideoTask(playlistName));
		}
	}


	
	/**
	 * Queues a ShowInterstitialTask without checking readiness first.
	 */
	public static void showInterstitialAd(String placement) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(new ShowInterstitialTask(placement));
	}


	public static void showMediationDebugger() {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		// Any exception from opening the debugger, for example with no current activity, is
		// printed and ignored.
		try {
			AdMediator.showDebugger(AdSession.getInstance().getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	






	
	/**
	 * Uses the interstitial check despite the banner name, and returns the answer through the
	 * callback.
	 */
	public static void callbackBannerReady(Object object, String input) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		boolean isReady = AdManager.getInstance().hasInterstitial(input);
		ExportJavaFunction.CallBackToJS(object, StringDecoder.decode(new byte[]{},""), isReady);
	}








	
		/**
		 * Returns the facade's string config for the key, or the supplied default.
		 */
		public static String getStringValue(final String key, final String defaultValueutm_source) {
			final String value = SdkFacade.getInstance().getStringConfig(key, defaultValueutm_source);

			return value;
		}





	/**
	 * Queues a VibrateTask with both integers, without logging.
	 */
	public static void postIntPair(int message, int ms) {
		AppRuntime.getHandler().post(new VibrateTask(message, ms));
	}



	
	/**
	 * JSON that fails to parse into a map is ignored; an empty map is still queued.
	 */
	public static void postParsedMap(String s, String en) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		final Map<String, String> map = AppUtils.parseJsonToMap(en);
		if(map == null) {
			return;
		}
		AppRuntime.getHandler().post(new LogEventTask(s, map));
	}




	
	/**
	 * Passes the key and JSON string unchanged to Tracker.postEvent.
	 */
	public static void setStringPair(String key, String jsonStr) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		Tracker.postEvent(key, jsonStr);
	}





	/**
	 * Shorthand for setStringCatching with instant set to false, which keeps its empty-input
	 * guard.
	 */
	public static void putStringDefault(String key,String value){
		SdkBridge.setStringCatching(key, value, false);
	}




	
	/**
	 * Queues a NetOptTask with the integer.
	 */
	public static void postIntTask(int s) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + s);
		AppRuntime.getHandler().post(new NetOptTask(s));
	}



	
	/**
	 * Returns early on a null map; otherwise it queues a LogEventWithValueTask with the id, map
	 * and value.
	 */
	public static void postMapTask(String id, Map<String, String> map, int s) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		if(map == null) {
			return;
		}
		AppRuntime.getHandler().post(new LogEventWithValueTask(id, map, s));
	}



	
	
	/**
	 * A parse failure becomes an empty map, so postMapTask never sees null from here and the event
	 * is always queued.
	 */
	public static void postParsedMapWithInt(String id, String en, int s) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		Map<String, String> stringMap = AppUtils.parseJsonToMap(en);
		if(stringMap == null) {
			stringMap = new HashMap<String, String>();
		}
		
		postMapTask(id, stringMap, s);
	}





	





	
	/**
	 * Queues a ShowSpinIconTask with the position, style and alpha unchanged.
	 */
	public static void postBannerLayout(String str, int x, int y, int style, int alpha) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(
				new ShowSpinIconTask(str, x, y,
						style, alpha));
	}


	
	/**
	 * Same argument shape as postBannerLayout, but queues a ShowBannerAdTask.
	 */
	public static void postLayoutTaskLog( String str,  int x,  int y,
			 int style,  int alpha) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(
				new ShowBannerAdTask(str, x, y,
						style, alpha));
	}


	
	/**
	 * Queues a ShowCrossPromoTask with the identifier and rectangle.
	 */
	public static void postLayoutTask( String identifier,  int x,  int y,
			 int width,  int height) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},""));
		AppRuntime.getHandler().post(
				new ShowCrossPromoTask( identifier,  x,  y,
						 width,  height));
	}


	
	/**
	 * Queues a ShowIconTask with the position, style and alpha.
	 */
	public static void postBannerRect( String str,  int x,  int y,  int style,  int alpha ) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);

		AppRuntime.getHandler().post(new ShowIconTask(str, x, y, style, alpha));
	}



	/**
	 * Queues a ShowCustomAdTask with the rectangle and open flag.
	 */
	public static void postBannerTask( String str,  int x,  int y,  int w,  int h,  boolean open) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(
				new ShowCustomAdTask(str, x, y,
						 w,  h,  open));
	}



	/**
	 * Passes the event, key and value to AdMediator.trackEvent, without logging.
	 */
	public static void bindValue(String event, String key, Object obj) {
		AdMediator.trackEvent(event, key, obj);
	}

	/**
	 * Sends the map to Tracker.sendMap; unlike setValue, no category is filtered.
	 */
	public static void setMapValue(String category, Map<String,Object> params,boolean instant) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + category + StringDecoder.decode(new byte[]{},"")+instant);
		Tracker.sendMap(category, params, instant);
	}





	
	
	/**
	 * Queues a TrackWallTask with the id, string and integer.
	 */
	public static void postStringIntPair(String id, String str, int s) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + id + StringDecoder.decode(new byte[]{},"") + str);
		AppRuntime.getHandler().post(new TrackWallTask(id, str, s));
	}





	/**
	 * Returns the facade's float config for the key, or the given default.
	 */
	public static float getFloatForKey(String key, float defaultValue) {
		float floatValue = SdkFacade.getInstance().getFloatConfig(key, defaultValue);

		return floatValue;
	}



	
	
	/**
	 * Requests an exchange with the id and both strings; facade exceptions are printed, not
	 * thrown.
	 */
	public static void setIntStringPair(int id, String category, String action) {
		Log.v(TAG, StringDecoder.decode(new byte[]{},"") + id);
		try {
			SdkFacade.getInstance().requestExchange(id, category, action);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}








	

}
