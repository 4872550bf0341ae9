/*
 * Keeps a lazily created singleton that turns a list of network offers into a JSON reply for a
 * task, and caches each listed offer by id. getOfferUrl and buildOfferUrl find only offers cached
 * by an earlier buildOfferList call; otherwise they return an empty string. buildOfferUrl packs
 * offer fields, locale country, stored timestamp and session token into Base64 JSON and reports
 * the offer through Tracker. It then fills placeholders in the offer's logoUrl template with a
 * fresh UUID, stored device id, country, IP address, a system property and that payload. All JSON
 * keys and placeholders come from StringDecoder at run time.
 */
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
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static OfferManager INSTANCE;
    /**
     * Offers keyed by id, filled by buildOfferList and never cleared here; a repeated id
     * overwrites the earlier entry.
     */
    private final Map<String, NetworkList.NetworkInfo> offers = new HashMap<>();

    public static OfferManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OfferManager();
        }
        return INSTANCE;
    }

    /**
     * Reads the JVM system property whose name StringDecoder yields; a null result becomes an
     * empty string in buildOfferUrl through Objects.toString.
     */
    private String getSystemProperty() {
        return System.getProperty(StringDecoder.decode(new byte[0], ""));
    }

    /**
     * Uses the Wi-Fi address when on Wi-Fi, otherwise the local interface address, and an empty
     * string when offline.
     */
    private String getIpAddress() {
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
        // replaceAll treats the decoded pattern as a regex and removes every match from the random
        // UUID text.
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(new byte[0], ""), "");
    }

    /**
     * With a null or empty list the reply carries status -1 and a null payload; otherwise it
     * carries status 0 and an array taken from the front of the list. For example, 5 offers with
     * maxCount 3 yield offers 0 to 2, and only those three are cached.
     */
    public String buildOfferList(String taskId, int maxCount, List<NetworkList.NetworkInfo> list) {
        JSONArray offerList = new JSONArray();
        JSONObject json = new JSONObject();
        if (list == null || list.size() <= 0) {
            try {
                json.put(StringDecoder.decode(new byte[0], ""), -1);
                json.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                json.put(StringDecoder.decode(new byte[0], ""), taskId);
                json.put(StringDecoder.decode(new byte[0], ""), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Stops at the smaller of the list size and maxCount; a maxCount of zero or less gives
            // an empty array but still status 0.
            for (int index = 0; index < list.size() && index < maxCount; index++) {
                NetworkList.NetworkInfo offer = list.get(index);
                try {
                    JSONObject offerJson = new JSONObject();
                    offerJson.put(StringDecoder.decode(new byte[0], ""), offer.id);
                    offerJson.put(StringDecoder.decode(new byte[0], ""), offer.baseSymbol);
                    offerJson.put(StringDecoder.decode(new byte[0], ""), offer.name);
                    offerJson.put(StringDecoder.decode(new byte[0], ""), offer.description);
                    offerJson.put(StringDecoder.decode(new byte[0], ""), offer.icon);
                    offerList.put(offerJson);
                    // Caching comes after the entry is added, so an offer whose JSON failed, or a
                    // null offer, is neither listed nor cached.
                    this.offers.put(offer.id, offer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                json.put(StringDecoder.decode(new byte[0], ""), 0);
                json.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                json.put(StringDecoder.decode(new byte[0], ""), taskId);
                json.put(StringDecoder.decode(new byte[0], ""), offerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Same envelope as the empty case of buildOfferList, but with the caller's code and message
     * and a null payload.
     */
    public String buildResponse(String taskId, int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[0], ""), code);
            json.put(StringDecoder.decode(new byte[0], ""), message);
            json.put(StringDecoder.decode(new byte[0], ""), taskId);
            json.put(StringDecoder.decode(new byte[0], ""), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getOfferUrl(String offerId) {
        if (this.offers.size() > 0) {
            NetworkList.NetworkInfo offer = this.offers.get(offerId);
            // The map lookup is exact even though this check ignores case, so only an exactly
            // matching id is ever found.
            if (offer == null || !offer.id.equalsIgnoreCase(offerId)) {
                return "";
            }
            return offer.targetUrl;
        }
        return "";
    }

    public String buildOfferUrl(String offerId) {
        if (this.offers.size() > 0) {
            NetworkList.NetworkInfo offer = this.offers.get(offerId);
            if (offer == null || !offer.id.equalsIgnoreCase(offerId)) {
                return "";
            }
            // The offer's logoUrl is the template whose placeholders are filled below.
            String urlTemplate = offer.logoUrl;
            JSONObject json = new JSONObject();
            try {
                long timestamp = UserStore.getStoredTimestamp();
                String sessionToken = UserStore.getSessionToken();
                json.put(StringDecoder.decode(new byte[0], ""), offer.baseSymbol);
                json.put(StringDecoder.decode(new byte[0], ""), offer.price);
                json.put(StringDecoder.decode(new byte[0], ""), offer.quoteSymbol);
                json.put(StringDecoder.decode(new byte[0], ""), offer.sourceUrl);
                json.put(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry());
                json.put(StringDecoder.decode(new byte[0], ""), timestamp);
                json.put(StringDecoder.decode(new byte[0], ""), sessionToken);
                json.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                json.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                // The report is sent before the URL is assembled, so it goes out even if a later
                // step fails.
                reportOffer(offer);
                // NO_WRAP leaves out line breaks in the encoded payload; getBytes uses the
                // platform default charset.
                String encodedOffer = Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
                // Each replace swaps every literal occurrence of one placeholder, and a null
                // device id, IP or property becomes an empty string. A new UUID is made on each
                // call, so two calls for the same offer give different URLs.
                return urlTemplate.replace(StringDecoder.decode(new byte[0], ""), generateUuid()).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(DeviceInfo.getStoredId(), "")).replace(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry()).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(getIpAddress(), "")).replace(StringDecoder.decode(new byte[0], ""), java.util.Objects.toString(getSystemProperty(), "")).replace(StringDecoder.decode(new byte[0], ""), encodedOffer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Sends an event that wraps the offer's symbols, price, source URL and country to Tracker. Any
     * failure is printed and swallowed, so buildOfferUrl carries on.
     */
    private void reportOffer(NetworkList.NetworkInfo offer) {
        try {
            JSONObject json = new JSONObject();
            JSONObject offerJson = new JSONObject();
            offerJson.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            offerJson.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            offerJson.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            offerJson.put(StringDecoder.decode(new byte[0], ""), offer.baseSymbol);
            offerJson.put(StringDecoder.decode(new byte[0], ""), offer.price);
            offerJson.put(StringDecoder.decode(new byte[0], ""), offer.sourceUrl);
            offerJson.put(StringDecoder.decode(new byte[0], ""), offer.quoteSymbol);
            offerJson.put(StringDecoder.decode(new byte[0], ""), Locale.getDefault().getCountry());
            json.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            json.put(StringDecoder.decode(new byte[0], ""), offerJson);
            Tracker.send(StringDecoder.decode(new byte[0], ""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
