/*
 * Static pass-through from callers to SdkBridge: the methods hold no state and mostly forward
 * their arguments to one SdkBridge call, returning its result unchanged. Overloads with the same
 * name often reach different SdkBridge methods, so the argument types pick the bridge call.
 * Overloads taking double cast to int before forwarding. The double versions of paCreate,
 * pmcCreate and sfCreate go through their int counterparts here instead of calling SdkBridge
 * directly.
 */
package com.unity3d.sdk.scar.v1920;

import android.text.TextUtils;

import java.util.Map;
import java.util.Random;

import ads6.SdkBridge;

public class ScarApiBridge {

    public static String gAttributions() {
        return SdkBridge.getAttribution();
    }


    public static String gDevice() {
        return SdkBridge.getDeviceInfo();
    }


    public static String gUID() {
        return SdkBridge.getUid();
    }


    /**
     * Returns SdkBridge's carrier name string.
     */
    public static String  gIDFA() {
        return SdkBridge.getCarrierName();
    }


    /**
     * The two-string overload writes through putString; the three-argument one below goes to
     * setValue instead.
     */
    public static void logCaseStatus(String title, String body) {
        SdkBridge.putString(title, body);
    }


    public static void logCaseStatus(String title, String body, boolean flag) {
        if (!TextUtils.isEmpty(title)) {
            title.length();
        }
        SdkBridge.setValue(title, body, flag);
    }


    /**
     * The logCaseNormal overloads split by argument types: two strings go to putStringDefault,
     * strings plus a flag to setStringCatching, a map to logEventMap, and a map plus a flag to
     * setMapValue.
     */
    public static void logCaseNormal(final String eventName, final String eventKey) {
        SdkBridge.putStringDefault(eventName, eventKey);
    }



    public static String ctCode() {
        return SdkBridge.getCountry2();
    }


    public static String ctLgCode() {
        return SdkBridge.getLocaleString();
    }


    public static String ipCtCode() {
        return SdkBridge.getConfigString();
    }



    public static void setLogToggle(final boolean show) {
        SdkBridge.logFlag(show);
    }


    public static void rpError(final String exception) {
        SdkBridge.reportError(exception);
    }


    public static void dmStreamAd() {
        SdkBridge.postEmptyTask();
    }


    public static void networkOption(final int gravity){
        SdkBridge.postIntTask(gravity);
    }


    public static void rPermission(String permission, int requestCode) {
        SdkBridge.postStringIntTask(permission,  requestCode);
    }


    public static boolean hPermission(String permission) {
        return SdkBridge.checkPermission(permission);
    }


    /**
     * A single key goes to logEvent; the overload with a flag uses logEventWithFlag.
     */
    public static void logCase(final String key) {
        SdkBridge.logEvent(key);
    }


    public static void logCase(final String key, final boolean isLserv) {
        SdkBridge.logEventWithFlag(key,   isLserv);
    }


    public static void logCaseNormal(final String eventName, final String eventKey, final boolean isLserv) {
        SdkBridge.setStringCatching(eventName,   eventKey,   isLserv);
    }


    public static String grType() {
        return SdkBridge.getAppInfo();
    }


    /**
     * Duration and amplitude are forwarded as given; the double overload further down truncates
     * both first.
     */
    public static void vbrOneShot(int milisecond, int amplitude) {
        SdkBridge.postIntPair( milisecond,  amplitude);
    }


    public static void vbrWaveform(String pattern, int repeat) {
        SdkBridge.postIntTaskNamed(pattern,  repeat);
    }


    public static void vbrCancel() {
        SdkBridge.refreshData();
    }


    public static void paCreate(int number, String left, String right) {
        SdkBridge.setIntStringPair( number,  left,  right);
    }


    public static void pmcCreate(int number, String pass) {
        SdkBridge.applyParsedMap(number,   pass);
    }


    public static void sfCreate(int number, String pass) {
        SdkBridge.applyIntString( number,  pass);
        float remainder = number % 2.0F;
        int sign = remainder > 0.0F ? 1 : remainder == 0.0F ? 0 : -1;
    }



    public static void gmLog(String message) {
        SdkBridge.logMessage(message);
    }


    public static void spoilAdExpose(String id) {
        SdkBridge.pauseAd(id);
    }


    public static void oaInPlay(String id) {
        SdkBridge.setTagValue( id);
    }


    public static void pmgConfig(String key) {
        SdkBridge.applyIntList( key);
    }


    public static void opWebPage(String url) {
        SdkBridge.postSyncTask(url);
    }


    public static void ooWall(String key,final boolean selected) {
        SdkBridge.postBoolTask(key, selected);
    }


    public static void aHeadRequestSpoiledAd(String id) {
        SdkBridge.postWakeTask(id);
        float nextFloat = new Random().nextFloat();
        int sign = nextFloat > 0.6F ? 1 : nextFloat == 0.6F ? 0 : -1;
    }


    public static boolean hsSpoiledVideoAd(String id) {
        return SdkBridge.isRewardedReady(id);
    }


    public static void shSpoilVideoAd(String id) {
        SdkBridge.postStopTask( id);
    }


    public static void startBiliAction(String id) {
        SdkBridge.postCommandTask( id);
    }


    public static void csBiliIapPurcahase(String id) {
        SdkBridge.setUserAttribute(id);
    }


    public static void csGSpaceOrder(String id) {
        SdkBridge.setConfigString( id);
    }


    public static boolean biliSuccess() {
        return SdkBridge.isInitialized();
    }


    public static boolean noSuccessUse() {
        return SdkBridge.isNetOptSuccess();
    }


    public static void uoState(String id) {
        SdkBridge.applyString( id);
    }


    /**
     * Same name as the one-argument startBiliAction, but this key-value form goes to setKeyValue
     * instead of postCommandTask.
     */
    public static void startBiliAction(String key, String value) {
        SdkBridge.setKeyValue( key,  value);
    }


    /**
     * One argument routes to postLoadRequest; the two-argument form uses onEvent.
     */
    public static void onCase(String eventName) {

        SdkBridge.postLoadRequest( eventName);
    }


    public static void onCase(String eventName, String label) {
        SdkBridge.onEvent(eventName,label);
    }


    /**
     * A string payload goes to postParsedMap; the Map overload below uses postMapEvent.
     */
    public static void onCaseDictionary(String label,String clubPass) {
        SdkBridge.postParsedMap(label,clubPass);
    }


    /**
     * A String label uses postParsedMapWithInt and a Map label uses postMapTask; the double
     * overload truncates the value before calling postParsedMapWithInt.
     */
    public static void onCaseValue(String eventName, String label,  int value) {
        SdkBridge.postParsedMapWithInt(eventName,  label,  value);
    }


    public static void onCaseDictionary(String label, Map<String, String> clubPass) {
        SdkBridge.postMapEvent( label,  clubPass);
    }


    public static void onCaseValue(String eventName, Map<String, String> label, int value) {
        SdkBridge.postMapTask( eventName,  label,  value);
    }


    public static void logCaseNormal(String eventName, Map<String, Object> params) {
        SdkBridge.logEventMap(eventName,  params);
    }


    public static void logCaseNormal(String logCaseKey, Map<String, Object> properties, boolean isLserv) {
        SdkBridge.setMapValue(logCaseKey,   properties,   isLserv);
    }


    /**
     * The no-argument form calls activate; the overload taking an activity name goes to
     * postGcTask.
     */
    public static void pmHistory() {
        SdkBridge.activate();
    }


    public static boolean caInstall(String id) {
        return SdkBridge.checkPermissionGranted(id);
    }


    public static void requestCurrentBa(String id) {
        SdkBridge.postPauseTask( id);
    }


    public static void shInsertScreenAd(String id) {
        SdkBridge.showInterstitialAd(id);
    }


    public static boolean shSpoilAdAtOnce(String id) {
        return SdkBridge.showRewardedVideo(id);
    }


    public static void shStreamerAd(int adSize) {
        SdkBridge.postProgress(adSize);
    }


    public static boolean isNwAvailable() {
        return SdkBridge.isNetworkConnected();
    }
    /**
     * Long and float readings come from separate SdkBridge getters, getLongValue and
     * getFloatValue.
     */
    public static long stMilisLong() {
        return SdkBridge.getLongValue();
    }

    public static float stMillis() { return SdkBridge.getFloatValue(); }


    public static boolean geFunc(String id) {
        return SdkBridge.isEnabled( id);
    }



    /**
     * The cast truncates toward zero, e.g. 3.7 becomes 3 and -3.7 becomes -3. NaN becomes 0, and
     * values out of range clamp to the int limits.
     */
    public static void paCreate(double number, String left, String right) {
        ScarApiBridge.paCreate((int) number,left,right);
    }

    /**
     * Routes through this class's int overload with the same truncating cast as paCreate.
     */
    public static void pmcCreate(double number, String password) { ScarApiBridge.pmcCreate((int) number,password); }

    public static void sfCreate(double number, String pass) { ScarApiBridge.sfCreate((int) number,pass); }

    /**
     * Each value is truncated separately, e.g. 120.9 and 255.5 give 120 and 255.
     */
    public static void vbrOneShot(double milisecond, double amplitude) { SdkBridge.postIntPair((int) milisecond,(int) amplitude); }

    /**
     * The truncated double goes into the int position that the int overload of vbrWaveform calls
     * repeat, on the same bridge method.
     */
    public static void vbrWaveform(String timings, double amplitudes){
        SdkBridge.postIntTaskNamed( timings,(int) amplitudes);
    }



    /**
     * Only this banner variant carries a landscape flag; the others pass just the four edges to
     * their own SdkBridge methods.
     */
    public static void flyShIconAd(String idA, int left, int top,int right,int bottom, boolean landscape) {  SdkBridge.postBannerTask ( idA, left, top, right, bottom, landscape); }

    public static void flatShIconAd(String id, int left,int top,int right,int bottom) {
        SdkBridge.postLayoutTaskLog ( id, left, top, right, bottom);
    }

    public static void flatHiIconAd(String id) {
        SdkBridge.postStringTask(id);
    }

    public static void mtShIconAd(String id, int left,int top,int right,int bottom) {  SdkBridge.postBannerLayout ( id, left, top, right, bottom);}

    public static void nbShIconAd(String  id, int left,int top,int right,int bottom){ SdkBridge.postLayoutTask ( id, left, top, right, bottom); }

    public static void spinShIconAd(String idA, int left, int top,int right,int bottom) {  SdkBridge.postBannerRect ( idA, left, top, right, bottom); }

    public static void spinOpInsertScreen(String idA) {
        SdkBridge.postQuitTask (   idA);
    }

    /**
     * Answers from isInterstitialReady, while spinInsertScreenReady below answers from
     * isBannerReady.
     */
    public static boolean spinRdIconAd(String idA){
        return SdkBridge.isInterstitialReady (   idA);
    }

    public static void spinLoIconAd(String id){
        SdkBridge.postCloseTask(id);
    }

    public static void spinHiIconAd(String idA){
        SdkBridge.postNotify (   idA);
    }

    public static boolean spinInsertScreenReady(String idA){
        return SdkBridge.isBannerReady (  idA);
    }

    /**
     * Backed by canShowBanner, a separate check from isBannerReady.
     */
    public static boolean hsInsertScreenAd(String id){
        return SdkBridge.canShowBanner(id);
    }

    public static void nbOpInsertScreenAd(String id) {
        SdkBridge.postGameEvent (   id);
    }

    public static void nbHiInsertAScreenAd(String id){
        SdkBridge.postRemoveTask (   id);
    }

    public static void nbHiIconAd(String id){
        SdkBridge.postActionTask (   id);
    }

    public static void mtLoIconAd(String id){
        SdkBridge.postLoadTask (   id);
    }

    public static void mtHiIconAd(String id){
        SdkBridge.postLoginTask (  id);
    }

    public static void lixTrackOffer(String eventId){
        SdkBridge.postMessage ( eventId);
    }

    public static void lixQueryOffers(String key, String secret, int numOfOffer){
        SdkBridge.postStringIntPair (  key,   secret,   numOfOffer);
    }

    public static float lixTotalTimeForeground(String key){
        return SdkBridge.getFloatResult ( key);
    }

    /**
     * Truncates the value toward zero, so 4.99 sends 4 through the same call as the int overload.
     */
    public static void onCaseValue(String eventName, String label, double value){
        SdkBridge.postParsedMapWithInt(eventName, label, (int)value );
    }

    public static void flyHiIconAd(String id){
        SdkBridge.postFlushTask(id);
    }

    public static void lnSuccess(String adapterInfo, String adSize){
        SdkBridge.setStringPair(adapterInfo,  adSize);
    }

    /**
     * All four strings go to initWithKey in the order received.
     */
    public static void motivateEngine(String id, String key, String value, String extra){
        SdkBridge.initWithKey(id, key, value, extra);
    }


    public static void shMediationToggle() {
        SdkBridge.showMediationDebugger();
    }

    public static void pmHistory(String activityName){ SdkBridge.postGcTask(activityName);}

    /**
     * The default is handed to SdkBridge along with the key, and SdkBridge decides when it is
     * used. The same holds for the float and string getters below.
     */
    public static boolean gbValue(String key,  boolean defaultValue){
        return SdkBridge.isFlagSet(key,defaultValue);
    }

    public static float gnValue(String key, float defaultValue){
        return SdkBridge.getFloatForKey(key,  defaultValue);
    }

    public static String gsValue(String key, String defaultValue){
        return SdkBridge.getStringValue(key,  defaultValue);
    }
}
