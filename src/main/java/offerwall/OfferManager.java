package offerwall;

import app.device.Tracker;
import app.device.UserStore;
import app.device2.DeviceInfo;
import app.device2.NetworkUtils;
import app.model.NetworkList;

import com.unity3d.sdk.core.AppRuntime;

import android.util.Base64;

import strings.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferManager {
    private static OfferManager INSTANCE;
    private final Map<String, NetworkList.NetworkInfo2> offers = new HashMap<>();

    public static OfferManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OfferManager();
        }
        return INSTANCE;
    }

    private String getSystemProperty() {
        return System.getProperty(StringDecoder.decode(new byte[0], ""));
    }

    private String getDeviceId() {
        if (NetworkUtils.isNetworkOnline(AppRuntime.getContext())) {
            if (NetworkUtils.isWifiConnected(AppRuntime.getContext())) {
                return NetworkUtils.getWifiIpAddress(AppRuntime.getContext());
            } else {
                return NetworkUtils.getLocalIpAddress();
            }
        }
        return "";
    }

    private String generateUuid() {
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(new byte[0], ""), "");
    }

    public String buildOfferList(String str, int i, List<NetworkList.NetworkInfo2> list) {
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        if (list == null || list.size() <= 0) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], ""), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                jSONObject.put(StringDecoder.decode(new byte[0], ""), str);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            for (int i3 = 0; i3 < list.size() && i3 < i; i3++) {
                NetworkList.NetworkInfo2 networkInfo2 = list.get(i3);
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.id);
                    jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.baseSymbol);
                    jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.name);
                    jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.description);
                    jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.icon);
                    jSONArray.put(jSONObject2);
                    this.offers.put(networkInfo2.id, networkInfo2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], ""), 0);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                jSONObject.put(StringDecoder.decode(new byte[0], ""), str);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), jSONArray);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
        return jSONObject.toString();
    }

    public String buildResponse(String str, int i, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), i);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), str2);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), str);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    public String getOfferUrl(String str) {
        if (this.offers.size() > 0) {
            NetworkList.NetworkInfo2 networkInfo2 = this.offers.get(str);
            if (networkInfo2 == null || !networkInfo2.id.equalsIgnoreCase(str)) {
                return "";
            }
            return networkInfo2.targetUrl;
        }
        return "";
    }

    public String buildOfferUrl(String str) {
        if (this.offers.size() > 0) {
            NetworkList.NetworkInfo2 networkInfo2 = this.offers.get(str);
            if (networkInfo2 == null || !networkInfo2.id.equalsIgnoreCase(str)) {
                return "";
            }
            String str2 = networkInfo2.logoUrl;
            JSONObject jSONObject = new JSONObject();
            try {
                long timestamp = UserStore.getStoredTimestamp();
                String sessionToken = UserStore.getSessionToken();
                jSONObject.put(StringDecoder.decode(new byte[0], ""), networkInfo2.baseSymbol);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), networkInfo2.price);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), networkInfo2.quoteSymbol);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), networkInfo2.sourceUrl);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry());
                jSONObject.put(StringDecoder.decode(new byte[0], ""), timestamp);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), sessionToken);
                jSONObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                jSONObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                reportOffer(networkInfo2);
                String encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 2);
                return str2.replace(StringDecoder.decode(new byte[0], ""), generateUuid()).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(DeviceInfo.getStoredId(), "")).replace(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry()).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(getDeviceId(), "")).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(getSystemProperty(), "")).replace(StringDecoder.decode(new byte[0], ""), encodeToString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void reportOffer(NetworkList.NetworkInfo2 networkInfo2) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.baseSymbol);
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.price);
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.sourceUrl);
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), networkInfo2.quoteSymbol);
            jSONObject2.put(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry());
            jSONObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            jSONObject.put(StringDecoder.decode(new byte[0], ""), jSONObject2);
            Tracker.send(StringDecoder.decode(new byte[0], ""), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
