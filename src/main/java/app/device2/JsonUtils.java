package app.device2;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

  public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
    boolean result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getBoolean(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static double getDouble(JSONObject jsonObject, String key, double defaultValue) {
    double result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getDouble(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
    int result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getInt(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
    JSONArray result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getJSONArray(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
    JSONObject result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getJSONObject(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
    long result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getLong(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

  public static String getString(JSONObject jsonObject,
                                 String key,
                                 String defaultValue) {
    String result;
    try {
      if (jsonObject.has(key)) {
        result = jsonObject.getString(key);
      } else {
        result = defaultValue;
      }
    } catch (Exception e) {
      result = defaultValue;
    }
    return result;
  }

}
