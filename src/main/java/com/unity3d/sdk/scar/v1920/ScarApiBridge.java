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
        return SdkBridge.getDevice();
    }


    public static String gUID() {
        return SdkBridge.getUid();
    }


    public static String  gIDFA() {
        return SdkBridge.getIdfa();
    }


    public static void logCaseStatus(String title, String body) {
        SdkBridge.logCaseStatus(title, body);
    }


    public static void logCaseStatus(String title, String body, boolean flag) {
        if (!TextUtils.isEmpty(title)) {
            title.length();
        }
        SdkBridge.logCaseStatus(title, body, flag);
    }


    public static void logCaseNormal(final String eventName, final String eventKey) {
        SdkBridge.logCaseNormal(eventName, eventKey);
    }



    public static String ctCode() {
        return SdkBridge.getCtCode();
    }


    public static String ctLgCode() {
        return SdkBridge.getCtLgCode();
    }


    public static String ipCtCode() {
        return SdkBridge.getIpCtCode();
    }



    public static void setLogToggle(final boolean show) {
        SdkBridge.setLogToggle(show);
    }


    public static void rpError(final String exception) {
        SdkBridge.reportError(exception);
    }


    public static void dmStreamAd() {
        SdkBridge.dmStreamAd();
    }


    public static void networkOption(final int gravity){
        SdkBridge.networkOption(gravity);
    }


    public static void rPermission(String permission, int requestCode) {
        SdkBridge.requestPermission(permission,  requestCode);
    }


    public static boolean hPermission(String permission) {
        return SdkBridge.hasPermission(permission);
    }


    public static void logCase(final String key) {
        SdkBridge.logEvent(key);
    }


    public static void logCase(final String key, final boolean isLserv) {
        SdkBridge.logCase(key,   isLserv);
    }


    public static void logCaseNormal(final String eventName, final String eventKey, final boolean isLserv) {
        SdkBridge.logCaseNormal(eventName,   eventKey,   isLserv);
    }


    public static String grType() {
        return SdkBridge.getGrType();
    }


    public static void vbrOneShot(int milisecond, int amplitude) {
        SdkBridge.vibrateOneShot( milisecond,  amplitude);
    }


    public static void vbrWaveform(String pattern, int repeat) {
        SdkBridge.vibrateWaveform(pattern,  repeat);
    }


    public static void vbrCancel() {
        SdkBridge.cancelVibration();
    }


    public static void paCreate(int number, String left, String right) {
        SdkBridge.paCreate( number,  left,  right);
    }


    public static void pmcCreate(int number, String pass) {
        SdkBridge.pmcCreate(number,   pass);
    }


    public static void sfCreate(int number, String pass) {
        SdkBridge.sfCreate( number,  pass);
        float remainder = number % 2.0F;
        int sign = remainder > 0.0F ? 1 : remainder == 0.0F ? 0 : -1;
    }



    public static void gmLog(String message) {
        SdkBridge.gmLog(message);
    }


    public static void spoilAdExpose(String id) {
        SdkBridge.spoilAdExpose(id);
    }


    public static void oaInPlay(String id) {
        SdkBridge.oaInPlay( id);
    }


    public static void pmgConfig(String key) {
        SdkBridge.pmgConfig( key);
    }


    public static void opWebPage(String url) {
        SdkBridge.openWebPage(url);
    }


    public static void ooWall(String key,final boolean selected) {
        SdkBridge.ooWall(key, selected);
    }


    public static void aHeadRequestSpoiledAd(String id) {
        SdkBridge.requestSpoiledAdAhead(id);
        float nextFloat = new Random().nextFloat();
        int sign = nextFloat > 0.6F ? 1 : nextFloat == 0.6F ? 0 : -1;
    }


    public static boolean hsSpoiledVideoAd(String id) {
        return SdkBridge.hasSpoiledVideoAd(id);
    }


    public static void shSpoilVideoAd(String id) {
        SdkBridge.shSpoilVideoAd( id);
    }


    public static void startBiliAction(String id) {
        SdkBridge.startBiliAction( id);
    }


    public static void csBiliIapPurcahase(String id) {
        SdkBridge.csBiliIapPurchase(id);
    }


    public static void csGSpaceOrder(String id) {
        SdkBridge.csGSpaceOrder( id);
    }


    public static boolean biliSuccess() {
        return SdkBridge.isBiliSuccess();
    }


    public static boolean noSuccessUse() {
        return SdkBridge.noSuccessUse();
    }


    public static void uoState(String id) {
        SdkBridge.uoState( id);
    }


    public static void startBiliAction(String key, String value) {
        SdkBridge.startBiliAction( key,  value);
    }


    public static void onCase(String eventName) {

        SdkBridge.onCase( eventName);
    }


    public static void onCase(String eventName, String label) {
        SdkBridge.onEvent(eventName,label);
    }


    public static void onCaseDictionary(String label,String clubPass) {
        SdkBridge.onCaseDictionary(label,clubPass);
    }


    public static void onCaseValue(String eventName, String label,  int value) {
        SdkBridge.onCaseValue(eventName,  label,  value);
    }


    public static void onCaseDictionary(String label, Map<String, String> clubPass) {
        SdkBridge.onCaseDictionary( label,  clubPass);
    }


    public static void onCaseValue(String eventName, Map<String, String> label, int value) {
        SdkBridge.onCaseValue( eventName,  label,  value);
    }


    public static void logCaseNormal(String eventName, Map<String, Object> params) {
        SdkBridge.logCaseNormal(eventName,  params);
    }


    public static void logCaseNormal(String logCaseKey, Map<String, Object> properties, boolean isLserv) {
        SdkBridge.logCaseNormal(logCaseKey,   properties,   isLserv);
    }


    public static void pmHistory() {
        SdkBridge.pmHistory();
    }


    public static boolean caInstall(String id) {
        return SdkBridge.caInstall(id);
    }


    public static void requestCurrentBa(String id) {
        SdkBridge.requestCurrentBa( id);
    }


    public static void shInsertScreenAd(String id) {
        SdkBridge.showInterstitialAd(id);
    }


    public static boolean shSpoilAdAtOnce(String id) {
        return SdkBridge.shSpoilAdAtOnce(id);
    }


    public static void shStreamerAd(int adSize) {
        SdkBridge.shStreamerAd(adSize);
    }


    public static boolean isNwAvailable() {
        return SdkBridge.isNetworkAvailable();
    }
    public static long stMilisLong() {
        return SdkBridge.getStartMillisLong();
    }

    public static float stMillis() { return SdkBridge.getStartMillis(); }


    public static boolean geFunc(String id) {
        return SdkBridge.geFunc( id);
    }



    public static void paCreate(double number, String left, String right) {
        ScarApiBridge.paCreate((int) number,left,right);
    }

    public static void pmcCreate(double number, String password) { ScarApiBridge.pmcCreate((int) number,password); }

    public static void sfCreate(double number, String pass) { ScarApiBridge.sfCreate((int) number,pass); }

    public static void vbrOneShot(double milisecond, double amplitude) { SdkBridge.vibrateOneShot((int) milisecond,(int) amplitude); }

    public static void vbrWaveform(String timings, double amplitudes){
        SdkBridge.vibrateWaveform( timings,(int) amplitudes);
    }



    public static void flyShIconAd(String idA, int left, int top,int right,int bottom, boolean landscape) {  SdkBridge.flyShIconAd ( idA, left, top, right, bottom, landscape); }

    public static void flatShIconAd(String id, int left,int top,int right,int bottom) {
        SdkBridge.flatShIconAd ( id, left, top, right, bottom);
    }

    public static void flatHiIconAd(String id) {
        SdkBridge.flatHiIconAd(id);
    }

    public static void mtShIconAd(String id, int left,int top,int right,int bottom) {  SdkBridge.mtShIconAd ( id, left, top, right, bottom);}

    public static void nbShIconAd(String  id, int left,int top,int right,int bottom){ SdkBridge.nbShIconAd ( id, left, top, right, bottom); }

    public static void spinShIconAd(String idA, int left, int top,int right,int bottom) {  SdkBridge.spinShIconAd ( idA, left, top, right, bottom); }

    public static void spinOpInsertScreen(String idA) {
        SdkBridge.spinOpInsertScreen (   idA);
    }

    public static boolean spinRdIconAd(String idA){
        return SdkBridge.spinRdIconAd (   idA);
    }

    public static void spinLoIconAd(String id){
        SdkBridge.spinLoIconAd(id);
    }

    public static void spinHiIconAd(String idA){
        SdkBridge.spinHiIconAd (   idA);
    }

    public static boolean spinInsertScreenReady(String idA){
        return SdkBridge.spinInsertScreenReady (  idA);
    }

    public static boolean hsInsertScreenAd(String id){
        return SdkBridge.hasInsertScreenAd(id);
    }

    public static void nbOpInsertScreenAd(String id) {
        SdkBridge.nbOpInsertScreenAd (   id);
    }

    public static void nbHiInsertAScreenAd(String id){
        SdkBridge.nbHiInsertScreenAd (   id);
    }

    public static void nbHiIconAd(String id){
        SdkBridge.nbHiIconAd (   id);
    }

    public static void mtLoIconAd(String id){
        SdkBridge.mtLoIconAd (   id);
    }

    public static void mtHiIconAd(String id){
        SdkBridge.mtHiIconAd (  id);
    }

    public static void lixTrackOffer(String eventId){
        SdkBridge.lixTrackOffer ( eventId);
    }

    public static void lixQueryOffers(String key, String secret, int numOfOffer){
        SdkBridge.lixQueryOffers (  key,   secret,   numOfOffer);
    }

    public static float lixTotalTimeForeground(String key){
        return SdkBridge.lixTotalTimeForeground ( key);
    }

    public static void onCaseValue(String eventName, String label, double value){
        SdkBridge.onCaseValue(eventName, label, (int)value );
    }

    public static void flyHiIconAd(String id){
        SdkBridge.flyHiIconAd(id);
    }

    public static void lnSuccess(String adapterInfo, String adSize){
        SdkBridge.lnSuccess(adapterInfo,  adSize);
    }

    public static void motivateEngine(String id, String key, String value, String extra){
        SdkBridge.motivateEngine(id, key, value, extra);
    }


    public static void shMediationToggle() {
        SdkBridge.showMediationDebugger();
    }

    public static void pmHistory(String activityName){ SdkBridge.pmHistory(activityName);}

    public static boolean gbValue(String key,  boolean defaultValue){
        return SdkBridge.getBooleanValue(key,defaultValue);
    }

    public static float gnValue(String key, float defaultValue){
        return SdkBridge.getFloatValue(key,  defaultValue);
    }

    public static String gsValue(String key, String defaultValue){
        return SdkBridge.getStringValue(key,  defaultValue);
    }
}
