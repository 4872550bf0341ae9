/*
 * Static string settings with predicates over them. Most checks compare a mode or state string
 * using TextUtils.equals, and two also compare the ad mediator's provider key without regard to
 * case. Every field's effective value comes from the static block, which overwrites the defaults
 * given at declaration. The public non-final fields can be reassigned by any caller, and each
 * predicate reads them on every call, so changing targetMode changes the results of isAutoEnabled,
 * isModeAll, isTargetModeSupported and isOffMaxVariant.
 */
package com.unity3d.sdk.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import strings.StringDecoder;
import R.AdMediator;

public class SdkStateChecks {
    public static String targetMode = "";
    public static String primaryState = "";
    public static String secondaryState = "";
    public static String deviceBrand = "";
    public static final String EMPTY_VALUE;
    public static String appPackageName = "";
    public static String deviceModel = "";
    public static final String BLANK_VALUE;
    public static final String DEFAULT_VALUE;
    public static final String NONE_VALUE;
    public static final String PLACEHOLDER_VALUE;
    public static String AUTO = "";
    private static String MAX = "MAX";
    private static String UNUSED_VALUE;
    public static String defaultMode = "all";
    public static String offMode = "off";
    
    public static boolean isSupported() {
        return true;
    }
    
    public static boolean isAvailable() {
        return true;
    }
    
    public static String getSdkLabel() {
        return StringDecoder.decode(new byte[] {}, "");
    }
    
    public static boolean isStatePaired() {
        // TextUtils.equals gives true when both strings are null or hold equal text, so two null
        // states count as paired.
        return TextUtils.equals(SdkStateChecks.primaryState, SdkStateChecks.secondaryState);
    }
    
    public static boolean isAutoEnabled() {
        return TextUtils.equals(SdkStateChecks.AUTO, SdkStateChecks.targetMode);
    }
    
    public static boolean isTargetModeSupported() {
        // Below API 26 this returns false without reading targetMode; from 26 on, it is true only
        // when targetMode equals offMode.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return TextUtils.equals(SdkStateChecks.offMode, SdkStateChecks.targetMode);
    }
    
    public static boolean isMaxVariant() {
        // equalsIgnoreCase matches keys that differ only in letter case and returns false for a
        // null provider key instead of throwing.
        return SdkStateChecks.MAX.equalsIgnoreCase(AdMediator.getProviderKey());
    }
    
    public static String getAutoValue() {
        return SdkStateChecks.AUTO;
    }
    
    public static boolean isDeviceFlagged() {
        // True if the brand contains the first decoded marker or the model contains either of the
        // other two; String.contains throws NullPointerException if a field or marker is null.
        return SdkStateChecks.deviceBrand.contains(StringDecoder.decode(new byte[] {}, ""))
                || SdkStateChecks.deviceModel.contains(StringDecoder.decode(new byte[] {}, ""))
                || SdkStateChecks.deviceModel.contains(StringDecoder.decode(new byte[] {}, ""));
    }
    
    public static boolean isModeAll() {
        return TextUtils.equals(SdkStateChecks.defaultMode, SdkStateChecks.targetMode);
    }
    
    public static boolean isTargetMode() {
        return TextUtils.equals(SdkStateChecks.targetMode, SdkStateChecks.targetMode);
    }
    
    public static boolean isOffMaxVariant() {
        // Combines the offMode test from isTargetModeSupported, without its API-level check, with
        // the provider test from isMaxVariant; both must hold.
        return TextUtils.equals(SdkStateChecks.offMode, SdkStateChecks.targetMode) && SdkStateChecks.MAX.equalsIgnoreCase(AdMediator.getProviderKey());
    }
    
    public static boolean isPackageNameMatch(final Context context) {
        // Compares the stored package name with the running app's package name; a null context
        // throws NullPointerException.
        return TextUtils.equals(SdkStateChecks.appPackageName, context.getPackageName());
    }
    
    // Replaces the default values above with the decoded ones.
    static {
        SdkStateChecks.deviceBrand = StringDecoder.decode(new byte[] {}, "");
        EMPTY_VALUE = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.appPackageName = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.deviceModel = StringDecoder.decode(new byte[] {}, "");
        BLANK_VALUE = StringDecoder.decode(new byte[] {}, "");
        DEFAULT_VALUE = StringDecoder.decode(new byte[] {}, "");
        NONE_VALUE = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.primaryState = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.secondaryState = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.targetMode = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.defaultMode = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.offMode = StringDecoder.decode(new byte[] {}, "");
        PLACEHOLDER_VALUE = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.AUTO = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.MAX = StringDecoder.decode(new byte[] {}, "");
        SdkStateChecks.UNUSED_VALUE = StringDecoder.decode(new byte[] {}, "");
    }
}
