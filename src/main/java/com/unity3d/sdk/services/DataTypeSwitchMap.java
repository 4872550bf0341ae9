/*
 * Maps SecurePrefs.ValueType ordinals to case numbers 1 through 6 so that a switch over ValueType
 * can branch on plain ints. Each entry is filled in its own try block. If a constant is missing
 * from the enum at run time, its NoSuchFieldError is caught and skipped, that slot stays 0, and
 * the later entries are still filled.
 */
package com.unity3d.sdk.services;

// SecurePrefs.ValueType 各常量在 switch 中的序号映射
class DataTypeSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal has a slot; a constant not listed
     * below reads 0, which matches no case.
     */
    static final int[] $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType =
            new int[SecurePrefs.ValueType.values().length];

    static {
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.INT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$sdk$services$SecurePrefs$ValueType[SecurePrefs.ValueType.STRING_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
