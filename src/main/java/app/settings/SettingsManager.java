/*
 * Builds the SDK configuration. init() first loads a JSON object of string settings from an
 * encrypted preference. It then fills a SettingsState with built-in defaults. When
 * SdkStateChecks.isSupported() is true and the required entries are present, it overrides the SDK
 * key, ad key, mediation key and extras from the loaded map. The public getters only read that
 * state, so they return null until init() has run, and text saved through the save methods is
 * applied only by a later init().
 */
package app.settings;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.DecodedStrings;
import com.unity3d.sdk.core.SdkStateChecks;

import app.device2.AppUtils;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SettingsManager {
    /**
     * Eager singleton created when the class loads; the private constructor stops other code from
     * making more instances.
     */
    private static final SettingsManager instance = new SettingsManager();
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private final String sdkKeyName = StringDecoder.decode(new byte[]{}, "");
    private final String mediationKeyName = StringDecoder.decode(new byte[]{}, "");
    private final String adKeyName = StringDecoder.decode(new byte[]{}, "");
    private final String applovin_sdk_key = StringDecoder.decode(new byte[]{}, "");

    /**
     * Starts as an empty map so lookups return null rather than throwing when nothing was loaded;
     * loadSettings replaces it whole and never merges.
     */
    private Map<String, String> settings = new HashMap<>();
    /**
     * Holds the resolved values handed out by the public getters; each field stays null until
     * init() sets it.
     */
    private SettingsState values = new SettingsState();

    private class SettingsState {
        private String sdkKey;
        private String mediationKey;
        private String clientId;
        private String[] ids;
        private String adKey;
        private String platform;
        private Map<String, String> extras;

        public String getClientId() {
            return this.clientId;
        }

        public String getMediationKey() {
            return this.mediationKey;
        }

        public String getAdKey() {
            return this.adKey;
        }

        public String getPlatform() {
            return this.platform;
        }

        public String getSdkKey() {
            return this.sdkKey;
        }

        public String[] getIds() {
            return this.ids;
        }

        public Map<String, String> getExtras() {
            return this.extras;
        }

        /**
         * Used for the debug log only; null fields print as "null", and Arrays.toString also gives
         * "null" for a null ids array.
         */
        public String describe() {
            return StringDecoder.decode(new byte[]{}, "") + sdkKey + ""
                    + StringDecoder.decode(new byte[]{}, "") + adKey + ""
                    + StringDecoder.decode(new byte[]{}, "") + mediationKey + ""
                    + StringDecoder.decode(new byte[]{}, "") + extras
                    + StringDecoder.decode(new byte[]{}, "") + Arrays.toString(ids)
                    + StringDecoder.decode(new byte[]{}, "") + clientId + ""
                    + StringDecoder.decode(new byte[]{}, "") + platform + "";
        }

        public void setExtras(Map<String, String> value) {
            this.extras = value;
        }

        public void setAdKey(String value) {
            this.adKey = value;
        }

        public void setSdkKey(String value) {
            this.sdkKey = value;
        }

        public void setPlatform(String value) {
            this.platform = value;
        }

        public void setMediationKey(String value) {
            this.mediationKey = value;
        }

        public void setClientId(String value) {
            this.clientId = value;
        }

        public void setIds(String[] value) {
            this.ids = value;
        }
    }

    private SettingsManager() {
    }

    /**
     * Flattens the top level of a JSON object into string pairs via getString. Returns null for
     * empty input or any parse error, so callers must check for null.
     */
    private Map<String, String> parseSettings(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                JSONObject jSONObject = new JSONObject(json);
                HashMap<String, String> hashMap = new HashMap();
                Iterator<String> it = jSONObject.keys();
                while (true) {
                    // Reset on each pass so a value never carries over from the previous key.
                    String f = "";
                    if (it.hasNext()) {
                        String next = it.next();
                        // Entries with an empty key are skipped entirely.
                        if (!TextUtils.isEmpty(next)) {
                            if (jSONObject.has(next)) {
                                f = jSONObject.getString(next);
                            }
                            // Values equal to the decoded sentinel string are dropped and never
                            // reach the map.
                            if (!TextUtils.equals(f, StringDecoder.decode(new byte[]{}, ""))) {
                                hashMap.put(next, f);
                            }
                        }
                    } else {
                        return hashMap;
                    }
                }
            } catch (Exception e) {
                // Any JSON error yields null instead of a partly filled map.
                e.printStackTrace();
                return null;
            }
        }
    }

    public static SettingsManager getInstance() {
        return SettingsManager.instance;
    }

    /**
     * True only when three checks pass in order: the stored preference text is non-empty, and the
     * loaded map holds non-empty values under both sdkKeyName and applovin_sdk_key.
     */
    private boolean hasRequiredSettings() {
        String str = AppUtils.getEncryptedPref(AppRuntime.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (TextUtils.isEmpty(this.settings.get(this.sdkKeyName))) {
            return false;
        } else {
            return !TextUtils.isEmpty(this.settings.get(this.applovin_sdk_key));
        }
    }

    /**
     * Leaves the current map untouched when the preference is empty, fails to parse or parses to
     * an empty object, so a bad stored value never clears settings that were already loaded.
     */
    private void loadSettings() {
        try {
            String encryptedPref = AppUtils.getEncryptedPref(AppRuntime.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(encryptedPref)) {
                return;
            }
            Map<String, String> parseSettings = parseSettings(encryptedPref);
            if (parseSettings == null) {
                return;
            }
            if (parseSettings.isEmpty()) {
                return;
            }
            this.settings = parseSettings;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ApplicationInfo.FLAG_DEBUGGABLE
    private boolean isDebug() {
        // Tests bit value 2 of the application flags, so builds without it skip the state dump at
        // the end of init().
        return (AppRuntime.getContext().getApplicationInfo().flags & 2) != 0;
    }

    public String getClientId() {
        return this.values.getClientId();
    }

    public String getMediationKey() {
        return this.values.getMediationKey();
    }

    public String getAdKey() {
        return this.values.getAdKey();
    }

    public String getPlatform() {
        return this.values.getPlatform();
    }

    public String getSdkKey() {
        return this.values.getSdkKey();
    }

    public String[] getIds() {
        return this.values.getIds();
    }

    public Map<String, String> getExtras() {
        return this.values.getExtras();
    }

    /**
     * Order matters: loadSettings must run before hasRequiredSettings reads this.settings, and the
     * defaults are written before the override block so the overrides win. Calling init() again
     * reloads the settings and resets every value.
     */
    public void init() {
        loadSettings();
        values.setIds(DecodedStrings.decodedStringArray);
        values.setClientId(StringDecoder.decode(new byte[]{}, ""));
        values.setPlatform(StringDecoder.decode(new byte[]{}, ""));
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        values.setSdkKey(StringDecoder.decode(new byte[]{}, ""));
        values.setAdKey(StringDecoder.decode(new byte[]{}, ""));
        // The mediation key has no default and stays empty unless the override block sets it.
        values.setMediationKey("");
        // Extras default to the parse of a decoded JSON string, which gives null if that text is
        // empty or malformed.
        values.setExtras(parseSettings(StringDecoder.decode(new byte[]{}, "")));
        if (SdkStateChecks.isSupported() && hasRequiredSettings()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            String str = this.settings.get(this.sdkKeyName);
            // The SDK key keeps its default when the stored value is empty. The ad and mediation
            // keys below are taken as they are, so they become null when their entry is absent.
            if (!TextUtils.isEmpty(str)) {
                this.values.setSdkKey(str);
            }
            this.values.setAdKey(this.settings.get(this.adKeyName));
            this.values.setMediationKey(this.settings.get(this.mediationKeyName));
            // Extras become the same map object as this.settings, so they hold every loaded pair,
            // including the key entries.
            this.values.setExtras(this.settings);
        }
        if (isDebug()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + this.values.describe());
        }
    }

    /**
     * Null or empty text is ignored, so the previously stored value is kept.
     */
    public void saveNonEmptySetting(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            AppUtils.saveEncryptedPref(AppRuntime.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), jsonData);
        }
    }

    /**
     * Writes without checking the text, unlike saveNonEmptySetting, so empty or null input goes
     * straight to the encrypted store.
     */
    public void saveSetting(String jsonData) {
        AppUtils.saveEncryptedPref(AppRuntime.getContext(),
                StringDecoder.decode(new byte[]{}, ""), jsonData);
    }
}
